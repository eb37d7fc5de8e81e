package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import stubs.server.BankServer;

/**
 * The app's host under Robolectric: starts the launcher activity as Android would, starts each
 * activity the app starts in turn, and runs the main looper while the app waits on the server.
 */
public class AppHost {

    private final Deque<Activity> stack = new ArrayDeque<>();
    private Activity current;
    private int screens;

    /**
     * Starts the activity that the manifest names as launcher, with the server stand-in running,
     * on a phone whose user has allowed the permissions that the manifest asks for.
     */
    public Activity launch() {
        startServer();
        presentAsPhone();
        try {
            String[] permissions = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        current = start(intent);
        return current;
    }

    /** Starts the server stand-in on this JVM's loopback, unless an earlier run already did. */
    private static void startServer() {
        int port = Integer.parseInt(System.getProperty("server.port", "18080"));
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return;
        } catch (IOException notYetRunning) {
            try {
                BankServer.main(new String[0]);
            } catch (IOException e) {
                throw new IllegalStateException("No server stand-in on port " + port, e);
            }
        }
    }

    /** What a retail phone shows of itself, where the app looks for an emulator. */
    private static void presentAsPhone() {
        ShadowBuild.setType("user");
        ShadowSystemProperties.override("ro.build.type", "user");
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The window manager's part: the app's window is shown, so its views see it visible.
            ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                    "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the app until an activity of the given type is on top, starting each activity that the
     * app starts; fails after the timeout.
     */
    public Activity runUntil(Class<? extends Activity> type, Duration timeout) {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (!type.isInstance(current)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Still on " + current.getClass().getSimpleName() + " after " + timeout
                        + "; waiting for " + type.getSimpleName() + "\n" + viewTree(current.getWindow().getDecorView()));
            }
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (!current.isFinishing()) {
                    stack.push(current);
                }
                current = start(next);
            } else if (current.isFinishing() && !stack.isEmpty()) {
                current = stack.pop();
            }
        }
        idle();
        return current;
    }

    /** Runs what is due on the main looper, lets time pass for animations and the network. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public Activity current() {
        return current;
    }

    /** Leaves a PNG of the window and its view tree under target/screens. */
    public void capture(String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        String base = String.format("%02d-%s", ++screens, name);
        View root = current.getWindow().getDecorView();
        Files.write(new File(dir, base + ".txt").toPath(), viewTree(root).getBytes(StandardCharsets.UTF_8));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** The shown views, one a line, indented by depth, with their id names and texts. */
    public static String viewTree(View root) {
        StringBuilder out = new StringBuilder();
        append(out, root, 0);
        return out.toString();
    }

    private static void append(StringBuilder out, View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                append(out, group.getChildAt(i), depth + 1);
            }
        }
    }
}
