/*
 * Drives the app through AppHost from launch to the login screen and taps the login button;
 * AppHost's browser then fills the identity server's form with the credentials given to signIn. A
 * right password should open the private area with the logged-in flag set, while a wrong one
 * should leave the error page shown until back returns to an open, logged-out login screen.
 */
package com.obledor.android.ebankitdemo.Public.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.host.AppHost;

/**
 * The login job: the pre-login screen's login button, the identity server's sign-in page (through
 * AppAuth and the browser), then the bank's login, profile and transaction configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Bound for each wait; AppHost.run fails with the current view tree once it passes.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    @Test
    public void signInThroughIdentityServerOpensPrivateArea() {
        AppHost host = new AppHost();
        // Must come before the tap, since the browser step reads these credentials when it fills
        // the sign-in form.
        host.signIn("alice", "alice-pass-1");
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);

        Activity privateArea = host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);

        assertTrue(MobileApplicationClass.getIsLoggedIn());
        assertTrue(privateArea.getWindow().getDecorView().isShown());
    }

    @Test
    public void wrongPasswordKeepsSignInPageWithErrorAndBackReturnsToLoginScreen() {
        // Reset first because Robolectric keeps the app's statics between tests, and an earlier
        // login could leave the flag true.
        MobileApplicationClass.getInstance().setIsLoggedIn(false);
        AppHost host = new AppHost();
        host.signIn("alice", "wrong-pass");
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);

        String page = host.runUntilBrowserShowsPage(TIMEOUT);
        assertTrue(page, page.contains("The alias or the password is wrong."));

        host.pressBack();
        Activity login = host.runUntil(LoginActivity.class, TIMEOUT);
        assertFalse(MobileApplicationClass.getIsLoggedIn());
        assertFalse(login.isFinishing());
    }
}
