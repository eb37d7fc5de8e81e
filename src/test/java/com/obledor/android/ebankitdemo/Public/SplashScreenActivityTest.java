/*
 * Launches the app on a fresh AppHost and expects SplashScreenActivity first, then a LoginActivity
 * whose window is shown.
 */
package com.obledor.android.ebankitdemo.Public;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherReachesLoginScreenThroughServer() {
        AppHost host = new AppHost();
        assertTrue(host.launch() instanceof SplashScreenActivity);

        // Waits up to 60 seconds for a LoginActivity and returns it.
        Activity login = host.runUntil(LoginActivity.class, Duration.ofSeconds(60));

        assertTrue(login.getWindow().getDecorView().isShown());
    }
}
