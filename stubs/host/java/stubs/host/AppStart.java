package stubs.host;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start command (README): runs the app from its launcher against the server stand-in and
 * leaves a PNG and the view tree of each screen it reaches under target/screens. With the system
 * properties app.user and app.password it also logs in as that user and leaves the dashboard.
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
            host.runUntil(PrivateActivityWithNavigation.class, Duration.ofSeconds(60));
            for (int i = 0; i < 20; i++) {
                host.idle(); // the dashboard's widgets load from the server
            }
            host.capture("dashboard");
        }
    }
}
