package stubs.host;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The start command (README): runs the app from its launcher against the server stand-in and
 * leaves a PNG and the view tree of each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        host.launch();
        host.capture("splash");
        host.runUntil(LoginActivity.class, Duration.ofSeconds(60));
        host.capture("login");
    }
}
