package stubs.host;

import androidx.fragment.app.Fragment;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.consentsManagement.ConsentsManagerFragment;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.login.loginWorkflow.LoginManagerFragment;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (README): runs the app from its launcher against the server stand-in and
 * leaves a PNG and the view tree of each screen it reaches under target/screens. With the system
 * properties app.user and app.password it also logs in as that user and leaves the dashboard; a
 * refused sign-in ends the run with the identity page's message; for a user of several contracts it
 * stops at the login's choice of a profile. Then it runs the user's steps of app.steps (UserSteps).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        String user = System.getProperty("app.user");
        String password = System.getProperty("app.password");
        host.signIn(user, password);
        host.launch();
        host.capture("splash");
        host.runUntil(LoginActivity.class, Duration.ofSeconds(60));
        host.capture("login");
        if (user != null && password != null) {
            host.tap(R.id.login_button, Duration.ofSeconds(60));
            host.run(() -> host.current() instanceof PrivateActivityWithNavigation || host.browserPage() != null
                            || shown(host.current().findViewById(R.id.select_btn)) || workflowStep(host),
                    Duration.ofSeconds(60), "the private area, a page of the identity server, the choice of a profile or another step of the login workflow");
            if (host.browserPage() != null) {
                refused(host.browserPage());
            }
            if (host.current() instanceof PrivateActivityWithNavigation) {
                for (int i = 0; i < 20; i++) {
                    host.idle(); // the dashboard's widgets load from the server
                }
                host.capture("dashboard");
            } else if (shown(host.current().findViewById(R.id.select_btn))) {
                host.capture("profiles"); // a user of several contracts chooses one with the steps
            } else {
                host.capture("login-workflow"); // a first access goes on with the steps
            }
        }
        UserSteps.runFromProperties(host);
    }

    /** Whether the login screen shows a step of the login workflow (first access, profile choice, consents to answer) after the sign-in. */
    private static boolean workflowStep(AppHost host) {
        Fragment manager = host.current() instanceof LoginActivity
                ? ((LoginActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.login_frame_layout) : null;
        return manager instanceof ConsentsManagerFragment || manager instanceof LoginManagerFragment
                && manager.getChildFragmentManager().findFragmentById(R.id.login_workflow_manager_fl) != null;
    }

    private static boolean shown(android.view.View view) {
        return view != null && view.isShown();
    }

    /** The identity server kept the browser on its sign-in page: the page is left under target/screens and the run ends with its message. */
    private static void refused(String page) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        Files.write(new File(dir, "identity-page.html").toPath(), page.getBytes(StandardCharsets.UTF_8));
        Matcher error = Pattern.compile("<p id=\"error\">([^<]*)</p>").matcher(page);
        String message = error.find() ? error.group(1) : page.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        System.out.println("Sign-in refused by the identity server: " + message);
        throw new AssertionError("Sign-in refused: " + message + " (page in target/screens/identity-page.html)");
    }
}
