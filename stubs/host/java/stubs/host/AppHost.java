package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.fingerprint.FingerprintManager;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.navigation.helpers.AllApplicationPages;
import com.obledor.android.ebankitdemo.utils.QrCodeUtils;
import com.obledor.android.ebankitdemo.widgetModule.ObledorWidgetProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.BankServer;

/**
 * The app's host under Robolectric: starts the launcher activity as Android would, starts each
 * activity the app starts in turn, and runs the main looper while the app waits on the server.
 */
public class AppHost {

    private final Deque<Activity> stack = new ArrayDeque<>();
    private Activity current;
    private int screens;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
    /** Each activity started for a result: the activity that asked and its request code. */
    private final Map<Activity, ShadowActivity.IntentForResult> results = new HashMap<>();
    private final Map<Activity, Activity> callers = new HashMap<>();
    private final List<ShadowActivity.IntentForResult> forResults = new ArrayList<>();
    private String user;
    private String password;
    private String browserPage;
    private final SmsRadio smsRadio = new SmsRadio();
    /** The phone's home screen, with the widgets that the user added there, and whether it is shown. */
    private LinearLayout homeScreen;
    private boolean atHome;
    /** The phone's notification shade, with the notifications that the app posted, and whether it is pulled down. */
    private LinearLayout shade;
    private boolean shadeShown;
    /** The surface views that have their surface (the display's part). */
    private final java.util.Set<View> surfaces = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    /** The finger that the user lays on the fingerprint sensor: the enrolled one unless app.fingerprint names another. */
    private boolean enrolledFinger = !"other".equals(System.getProperty("app.fingerprint"));

    /**
     * Starts the activity that the manifest names as launcher, with the server stand-in running,
     * on a phone whose user has allowed the permissions that the manifest asks for.
     */
    public Activity launch() {
        System.clearProperty("device.camera");
        startServer();
        presentAsPhone();
        if (Boolean.getBoolean("app.fingerprint") || !enrolledFinger) {
            fingerprintSensor();
        }
        freshProcess();
        DeviceJobScheduler.clear();
        installBrowser();
        phoneContacts();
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
    public static void startServer() {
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

    /**
     * Robolectric keeps the app's static singletons from test to test while each test has new app
     * files, so the application's start read the database of an earlier test: as a new process
     * would, the app's database is opened under this test's files and the start's step that fills
     * it runs on it; no widget's tap of an earlier test is still waiting to be opened, no earlier
     * customer's cart is still shown in the toolbar, the app's pages hold none of an earlier
     * test's page data (a page left open keeps it), and the file provider knows no earlier test's
     * files folder. The time of the last guarded click is forgotten too: each test's clock starts
     * again from the device's boot, so a click of an earlier test would lie in this one's future.
     */
    private static void freshProcess() {
        SessionInformation.getSingleton().initDatabaseHelper();
        SessionInformation.getSingleton().setOpenFromWidgets(false);
        SessionInformation.getSingleton().setShouldDisplayCart(false);
        AllApplicationPages.clearList();
        ReflectionHelpers.<Map<?, ?>>getStaticField(androidx.core.content.FileProvider.class, "sCache").clear();
        ReflectionHelpers.setStaticField(android.obledor.com.uicomponents.utils.SafeClickListener.class, "lastTimeClicked", 0L);
        if (ConfigData.getOAuthClientSecret() == null) {
            ConfigData.setOAuthClientSecret(((CoreApplicationClass) RuntimeEnvironment.getApplication()).getOauthClientKey());
        }
    }

    /** What a retail phone shows of itself, where the app looks for an emulator; its key store. */
    private static void presentAsPhone() {
        DeviceKeyStore.install();
        ShadowBuild.setType("user");
        ShadowSystemProperties.override("ro.build.type", "user");
    }

    /**
     * The phone has a fingerprint sensor with one of the user's fingers enrolled (app.fingerprint,
     * or a test that calls this before launch).
     */
    public static void fingerprintSensor() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
    }

    /** From now on the user lays the enrolled finger on the sensor, or another (as app.fingerprint=other). */
    public void layFinger(boolean enrolled) {
        enrolledFinger = enrolled;
    }

    /**
     * The fingerprint sensor's part where the app opens the system's biometric prompt (androidx's
     * BiometricPrompt): the user lays the finger on the phone's sensor. The enrolled finger is
     * recognised; another is not, and the user then cancels the prompt. Without a sensor with an
     * enrolled finger nothing is laid on it.
     */
    private void playFingerprintSensor() {
        if (ShadowBiometricPrompt.getCurrentPrompt() == null
                || !RuntimeEnvironment.getApplication().getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                || !RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class).hasEnrolledFingerprints()) {
            return;
        }
        if (enrolledFinger) {
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        } else {
            ShadowBiometricPrompt.failCurrentSessionOnce();
            idle();
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED,
                    current.getString(android.R.string.cancel));
        }
        idle();
    }

    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            controllers.put(activity, controller);
            // The window manager's part: the app's window is shown, so its views see it visible (an
            // activity that finished in onCreate shows no window).
            if (activity.getWindow().getDecorView().getViewRootImpl() != null) {
                ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
                        "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
            }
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
        run(() -> type.isInstance(current), timeout, type.getSimpleName());
        return current;
    }

    /** Runs the app until the browser shows a page (the sign-in did not lead back to the app). */
    public String runUntilBrowserShowsPage(Duration timeout) {
        run(() -> browserPage != null, timeout, "a page in the browser");
        return browserPage;
    }

    public void run(BooleanSupplier done, Duration timeout, String what) {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Still on " + current.getClass().getSimpleName() + " after " + timeout
                        + "; waiting for " + what + "\n" + viewTree());
            }
            advance();
        }
        idle();
    }

    /**
     * Lets the app run once: what is due on the main looper runs, each activity that the app
     * started is started (or brought back), the browser loads what the app opened in it, and a
     * finished activity gives way to the one below it, with its result.
     */
    void advance() {
        smsRadio.receive(user);
        DeviceJobScheduler.runEnqueued();
        idle();
        createSurfaces();
        playFingerprintSensor();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (ShadowActivity.IntentForResult r; (r = shadowOf(current).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode >= 0) {
                forResults.add(r);
            }
        }
        ShadowActivity.IntentForResult forResult = null;
        for (ShadowActivity.IntentForResult r : forResults) {
            if (next != null && r.intent.filterEquals(next)) {
                forResult = r;
            }
        }
        forResults.remove(forResult);
        if (forResult != null && picksImage(next)) {
            shadowOf(current).callOnActivityResult(forResult.requestCode, Activity.RESULT_OK, new Intent().setData(galleryImage()));
        } else if (next != null && next.getComponent() == null && Intent.ACTION_VIEW.equals(next.getAction())
                && next.getData() != null && next.getData().getScheme().startsWith("http")) {
            browse(next.getData().toString());
        } else if (next != null && next.getComponent() != null) {
            leaveHome();
            Activity caller = current;
            if (!bringToTop(next)) {
                if (!current.isFinishing()) {
                    // Unlike Android, the activity left below is neither paused nor stopped while
                    // the new one runs over it. It gets no onResume when it comes back.
                    stack.push(current);
                }
                current = start(next);
            }
            if (forResult != null) {
                results.put(current, forResult);
                callers.put(current, caller);
            }
        } else if (current.isFinishing() && !stack.isEmpty()) {
            Activity finished = current;
            // Android would call onDestroy on the finished activity; here it is only dropped. Its
            // result reaches the caller through onActivityResult with no onResume after it, where
            // Android resumes the caller right after delivering the result.
            current = stack.pop();
            ShadowActivity.IntentForResult request = results.remove(finished);
            if (request != null) {
                shadowOf(callers.remove(finished)).callOnActivityResult(request.requestCode,
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
        }
    }

    /** Whether the intent asks the phone's gallery for an image (directly or through the chooser). */
    private static boolean picksImage(Intent intent) {
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        return asked != null && Intent.ACTION_GET_CONTENT.equals(asked.getAction()) && asked.getType() != null && asked.getType().startsWith("image/");
    }

    /** The gallery's part: the picture that the user picks, a plain grey image in the app's cache. */
    private Uri galleryImage() {
        File file = new File(current.getCacheDir(), "gallery-picture.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF9E9E9E);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("The gallery could not keep its picture", e);
        }
        return Uri.fromFile(file);
    }

    /**
     * A CLEAR_TOP start of an activity already in the task: the activities above it close and it
     * gets the intent (paused while it does), as Android does.
     */
    private boolean bringToTop(Intent intent) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0) {
            return false;
        }
        for (Iterator<Activity> it = stack.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.getClass().getName().equals(intent.getComponent().getClassName())) {
                // Unlike Android, the activities above the target are dropped from the stack
                // without being finished or destroyed, so none of their lifecycle callbacks run.
                while (stack.peek() != activity) {
                    stack.pop();
                }
                current = stack.pop();
                // Android hands the intent to the running activity through onNewIntent only when
                // the intent also carries FLAG_ACTIVITY_SINGLE_TOP or the activity is launched
                // singleTop. Otherwise Android finishes the activity and creates it again. This
                // host always keeps the running instance.
                controllers.get(current).pause().newIntent(intent).resume();
                return true;
            }
        }
        return false;
    }

    /**
     * The user taps the view with this id once the current activity shows it (for an EbkButton, the
     * button inside it); fails after the timeout.
     */
    public void tap(int id, Duration timeout) {
        long end = System.currentTimeMillis() + timeout.toMillis();
        View view = current.findViewById(id);
        while (view == null || !view.isShown()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("No view " + current.getResources().getResourceEntryName(id) + " shown on "
                        + current.getClass().getSimpleName() + "\n" + viewTree());
            }
            idle();
            view = current.findViewById(id);
        }
        View button = view.findViewById(android.obledor.com.uicomponents.R.id.ebkButton);
        (button != null ? button : view).performClick();
        idle();
    }

    /** The credentials that the user types into the identity server's sign-in page. */
    public void signIn(String user, String password) {
        this.user = user;
        this.password = password;
    }

    /** Back: closes the browser (the app's activity below it comes back) or goes back in the app. */
    public void pressBack() {
        // Here back on the home screen brings the app's activity back; on Android, back on the
        // launcher leaves the home screen shown.
        if (atHome) {
            leaveHome();
        } else if (browserPage != null) {
            browserPage = null;
            controllers.get(current).pause().resume();
        } else {
            current.onBackPressed();
        }
    }

    /**
     * The phone's contacts (DeviceContacts): Gus's and Gia's numbers have GarlaNix (and Gwen's
     * mobile once she subscribes), the dentist's has none, the gym has no number.
     */
    private static void phoneContacts() {
        DeviceContacts contacts = Robolectric.setupContentProvider(DeviceContacts.class, android.provider.ContactsContract.AUTHORITY);
        contacts.add("Gus Pinto", "+351 917 420 001");
        contacts.add("Gia Lopes", "+44 7700 900044");
        contacts.add("Gwen Reis", "+351 917 430 001", "+351 217 430 009");
        contacts.add("Dentist", "+351 217 000 111");
        contacts.add("Gym");
    }

    /** A browser on the phone, as the app's sign-in needs one to open the identity server's page. */
    private static void installBrowser() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, filter);
        PackageInfo info = packages.getInternalMutablePackageInfo(browser.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1})};
    }

    /**
     * The browser's part: loads the page, fills its form with the typed credentials and submits it
     * once, follows redirects, and hands a redirect to an app's URI to the activity that handles it.
     * A page that comes back without a redirect stays shown.
     */
    private void browse(String url) {
        try {
            String form = null;
            while (true) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                if (form != null) {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form.getBytes(StandardCharsets.UTF_8));
                    }
                }
                String location = connection.getHeaderField("Location");
                String page;
                try (InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
                    page = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                if (connection.getResponseCode() / 100 == 3 && location != null) {
                    if (!Uri.parse(location).isAbsolute() || Uri.parse(location).getScheme().startsWith("http")) {
                        url = new URL(new URL(url), location).toString();
                        form = null;
                        continue;
                    }
                    Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE);
                    ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(redirect, 0);
                    redirect.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
                    stack.push(current);
                    current = start(redirect);
                    return;
                }
                Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(page);
                if (form != null || user == null || !action.find()) {
                    browserPage = page;
                    return;
                }
                StringBuilder fields = new StringBuilder();
                Matcher input = Pattern.compile("<input([^>]*)>").matcher(page);
                while (input.find()) {
                    Map<String, String> attributes = new HashMap<>();
                    Matcher attribute = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(input.group(1));
                    while (attribute.find()) {
                        attributes.put(attribute.group(1), attribute.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&"));
                    }
                    String type = attributes.getOrDefault("type", "text");
                    String value = type.equals("password") ? password : type.equals("text") ? user : attributes.getOrDefault("value", "");
                    fields.append(fields.length() == 0 ? "" : "&").append(URLEncoder.encode(attributes.get("name"), "UTF-8"))
                            .append('=').append(URLEncoder.encode(value, "UTF-8"));
                }
                form = fields.toString();
                url = new URL(new URL(url), action.group(1).replace("&amp;", "&")).toString();
            }
        } catch (IOException e) {
            throw new IllegalStateException("The browser could not load " + url, e);
        }
    }

    /** Home: the app goes to the background, and the phone's home screen shows, with the widgets added there. */
    public void home() {
        if (homeScreen == null) {
            homeScreen = new LinearLayout(RuntimeEnvironment.getApplication());
            homeScreen.setOrientation(LinearLayout.VERTICAL);
            homeScreen.setBackgroundColor(0xFF37474F);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, 0);
            RuntimeEnvironment.getApplication().getSystemService(WindowManager.class).addView(homeScreen, params);
        }
        if (!atHome) {
            controllers.get(current).pause().stop();
            homeScreen.setVisibility(View.VISIBLE);
            atHome = true;
        }
        idle();
    }

    /**
     * The launcher's part when the user adds the app's widget to the home screen: the widget is
     * made from the provider's layout and the provider gets its first update.
     */
    public void addWidget() {
        home();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(ObledorWidgetProvider.class, R.layout.widget_layout);
        homeScreen.addView(widgets.getViewFor(id));
        idle();
    }

    /**
     * Play services' part when a push message for the app reaches the phone: the service that the
     * app's manifest registers for messaging events is started with the message's data, as the
     * messaging service hands it on. The user then pulls the notification shade down.
     */
    public void push(Map<String, String> data) {
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo handler = app.getPackageManager().resolveService(event, 0);
        if (handler == null) {
            throw new AssertionError("The app registers no service for push messages");
        }
        event.setClassName(handler.serviceInfo.packageName, handler.serviceInfo.name);
        for (Map.Entry<String, String> pair : data.entrySet()) {
            event.putExtra(pair.getKey(), pair.getValue());
        }
        try {
            Robolectric.buildService(Class.forName(handler.serviceInfo.name).asSubclass(Service.class), event).create().startCommand(0, 1).destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle();
        showShade();
    }

    /**
     * The notification shade pulled down: a row for each notification that the app shows (title
     * and text); a tap on a row sends its content intent and closes the shade, back closes it.
     */
    private void showShade() {
        Context app = RuntimeEnvironment.getApplication();
        if (shade == null) {
            shade = new LinearLayout(app) {
                @Override
                public boolean dispatchKeyEvent(KeyEvent event) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        hideShade();
                    }
                    return true;
                }
            };
            shade.setOrientation(LinearLayout.VERTICAL);
            shade.setBackgroundColor(0xEE263238);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, 0);
            app.getSystemService(WindowManager.class).addView(shade, params);
        }
        shade.removeAllViews();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        for (android.service.notification.StatusBarNotification posted : manager.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            LinearLayout row = new LinearLayout(app);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setBackgroundColor(0xFFFFFFFF);
            row.setPadding(24, 16, 24, 16);
            LinearLayout.LayoutParams margins = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            margins.setMargins(16, 16, 16, 0);
            TextView title = new TextView(app);
            title.setText(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setTextColor(0xFF000000);
            TextView text = new TextView(app);
            text.setText(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            text.setTextColor(0xFF424242);
            row.addView(title);
            row.addView(text);
            row.setOnClickListener(v -> {
                hideShade();
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    manager.cancel(posted.getTag(), posted.getId());
                }
                try {
                    if (notification.contentIntent != null) {
                        notification.contentIntent.send();
                    }
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
            });
            shade.addView(row, margins);
        }
        shade.setVisibility(View.VISIBLE);
        shadeShown = true;
        idle();
    }

    private void hideShade() {
        shade.setVisibility(View.GONE);
        shadeShown = false;
    }

    /** The app comes back from the background: a widget opened it, or the user went back to it. */
    private void leaveHome() {
        if (atHome) {
            atHome = false;
            homeScreen.setVisibility(View.GONE);
            controllers.get(current).restart().start().resume();
        }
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

    /** The page that the browser shows, or null when the browser is closed. */
    public String browserPage() {
        return browserPage;
    }

    public Activity current() {
        return current;
    }

    /**
     * The windows that the current activity shows, from the bottom up: its own, then those of its
     * dialogs, bottom sheets and popups.
     */
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (atHome) {
            View screen = current.getWindow().getDecorView();
            homeScreen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
            homeScreen.layout(0, 0, screen.getWidth(), screen.getHeight());
            windows.add(homeScreen);
            return withShade(windows);
        }
        View decor = current.getWindow().getDecorView();
        windows.add(decor);
        try {
            Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
            List<View> roots = ReflectionHelpers.getField(global, "mViews");
            for (View root : new ArrayList<>(roots)) {
                if (root != decor && root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()
                        && activityOf(root) == current) {
                    windows.add(root);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return withShade(windows);
    }

    /** The windows with the notification shade on top, when it is pulled down. */
    private List<View> withShade(List<View> windows) {
        if (shadeShown) {
            View screen = current.getWindow().getDecorView();
            shade.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
            shade.layout(0, 0, screen.getWidth(), screen.getHeight());
            windows.add(shade);
        }
        return windows;
    }

    /** The activity whose window, dialog or popup this root view is. */
    private static Activity activityOf(View root) {
        Context context = root.getContext();
        try {
            Window window = ReflectionHelpers.getField(root, "mWindow");
            if (window != null) {
                context = window.getContext();
            }
        } catch (RuntimeException noWindow) {
            // a popup's root: its own context
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Leaves a PNG of the screen (the activity's window and those above it) and its view tree under target/screens. */
    public void capture(String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        String base = String.format("%02d-%s", ++screens, name.replaceAll("[^\\w.-]+", "_"));
        Files.write(new File(dir, base + ".txt").toPath(), viewTree().getBytes(StandardCharsets.UTF_8));
        Bitmap bitmap = screen();
        if (bitmap != null) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** What the screen shows: the activity's window and those above it (null before it is laid out). */
    private Bitmap screen() {
        View root = atHome ? homeScreen : current.getWindow().getDecorView();
        if (root.getWidth() <= 0 || root.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /**
     * The phone's camera is held up to the screen shown now (as to another phone that shows it): the
     * camera sees a picture of it (the system property device.camera names the file) from then on.
     */
    public void pointCamera() throws IOException {
        see(screen());
    }

    /** The phone's camera is held up to a printed QR code that holds the text (made with ZXing), and sees it from then on. */
    public void pointCamera(String text) throws IOException {
        try {
            see(QrCodeUtils.encodeQRAsBitmap(text, BarcodeFormat.QR_CODE, 400, 400));
        } catch (WriterException e) {
            throw new IOException("no QR code holds " + text, e);
        }
    }

    private void see(Bitmap picture) throws IOException {
        File seen = new File(current.getCacheDir(), "camera-view.png");
        try (FileOutputStream out = new FileOutputStream(seen)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("device.camera", seen.getPath());
    }

    /** The display's part: a surface view that the app shows gets its surface, and its callbacks hear of it. */
    private void createSurfaces() {
        List<View> shown = new ArrayList<>();
        for (View window : windows()) {
            surfaceViews(window, shown);
        }
        for (View view : shown) {
            if (surfaces.add(view)) {
                ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(view)).getFakeSurfaceHolder();
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                }
            }
        }
    }

    private static void surfaceViews(View view, List<View> into) {
        if (view instanceof SurfaceView && view.isShown()) {
            into.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfaceViews(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The view trees of the windows that the current activity shows. */
    public String viewTree() {
        StringBuilder out = new StringBuilder(atHome ? "Home screen" : current.getClass().getSimpleName()).append('\n');
        for (View window : windows()) {
            append(out, window, 1);
        }
        return out.toString();
    }

    /** The shown views, one a line, indented by depth, with their id names, sizes and texts. */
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
        out.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            out.append(" [").append(view.getContentDescription()).append(']');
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
