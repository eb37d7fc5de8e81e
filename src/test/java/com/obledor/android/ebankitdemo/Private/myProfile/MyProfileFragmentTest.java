/*
 * Logs in, opens My profile from the profile picture, visits Security and comes back, then logs
 * out and answers yes, expecting the login screen.
 */
package com.obledor.android.ebankitdemo.Private.myProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;

/** My profile, opened from the dashboard's profile picture: its security page, and the log out back to the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyProfileFragmentTest {

    @Test
    public void profileOpensSecurityAndLogsOutToTheLogin() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "nora", "nora-pass-6");
        PrivateArea.tap(host, host.current().getString(R.string.ExportData_AuditProfilePicture));
        assertTrue(PrivateArea.page(host) instanceof MyProfileFragment);
        PrivateArea.shown(host, "Nora Pinto");
        // For this customer the change-profile button must be hidden.
        assertEquals(View.GONE, host.current().findViewById(R.id.changeProfileButton).getVisibility());

        PrivateArea.tap(host, "Security");
        assertTrue(PrivateArea.page(host) instanceof SecurityFragment);
        // Back followed by idle returns to My profile before the log-out button is looked up.
        host.current().onBackPressed();
        host.idle();

        host.tap(R.id.logoutButton, PrivateArea.TIMEOUT);
        PrivateArea.tap(host, host.current().getString(R.string.general_yes));
        // The test passes only if LoginActivity becomes current within the timeout after yes is
        // tapped.
        host.runUntil(LoginActivity.class, PrivateArea.TIMEOUT);
    }
}
