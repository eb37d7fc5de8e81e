/*
 * Signs in as mia, drives the app with UserSteps scripts and reads the results from the AppHost's
 * text dump of the view tree. showsRow finds a notification's title with its channels on the
 * following line. The first test walks the security and account notifications and saves a
 * subscription, and the second rebuilds the alerts list from its arguments alone and opens a
 * notification from it.
 */
package com.obledor.android.ebankitdemo.Private.alerts;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.regex.Pattern;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * Alerts from the Activity tab's Notifications: an account's notifications with the customer's
 * subscriptions and their channels, one subscribed on a channel (its frequency needed), and the
 * security notifications, of which one is mandatory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlertsTest {

    private AppHost host;

    /** Whether the list shows the notification with that line of channels below it. */
    private boolean showsRow(String notification, String channels) {
        // Both strings are quoted with Pattern.quote so any regex characters match literally; the
        // title's line must be followed directly by a line holding the quoted channels, as in
        // "Balance limit" then a line with "E-mail".
        return Pattern.compile('"' + Pattern.quote(notification) + "\"\\n[^\\n]*\"" + Pattern.quote(channels) + '"')
                .matcher(host.viewTree()).find();
    }

    @Test
    public void accountNotificationIsSubscribedOnAChannelWithItsFrequency() throws Exception {
        host = new AppHost();
        UserSteps steps = PrivateArea.steps(host, "mia", "mia-pass-19");
        steps.run("tap #nav_activity; tap Notifications; tap Security; wait Password changed");
        assertTrue(showsRow("Sign-in on a new device", "Edit subscription, SMS"));
        steps.run("back; tap Accounts; wait Salary received");
        assertTrue(showsRow("Balance limit", "E-mail"));
        assertTrue(showsRow("Balance summary", "None"));
        steps.run("tap Balance summary; tap E-mail; tap Save changes");
        // Saving a channel with no frequency set must show error_fill_all.
        assertTrue(host.viewTree().contains('"' + host.current().getString(R.string.error_fill_all) + '"'));
        // Once Weekly is picked the save succeeds and the app returns to the list, where the row
        // now lists E-mail.
        steps.run("tap #frequency_picker; pick Weekly; tap Save changes; wait Your alert is saved.; wait Salary received");
        assertTrue(showsRow("Balance summary", "E-mail"));
    }

    @Test
    public void accountNotificationOpensFromAListTheSystemRecreated() throws Exception {
        host = new AppHost();
        UserSteps steps = PrivateArea.steps(host, "mia", "mia-pass-19");
        steps.run("tap #nav_activity; tap Notifications; tap Accounts; wait Balance summary");
        // As after a rotation, the system makes the list anew from its arguments alone.
        FragmentManager fragments = ((FragmentActivity) host.current()).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_container).getChildFragmentManager();
        Fragment recreated = new AlertsListFragment();
        // Only the arguments are carried over, so the list must rebuild itself from them as the
        // system would.
        recreated.setArguments(fragments.findFragmentById(R.id.alertManagerFrameLayout).getArguments());
        // commitNow applies the replacement before the next steps look for the list.
        fragments.beginTransaction().replace(R.id.alertManagerFrameLayout, recreated).commitNow();
        steps.run("wait Balance summary; tap Balance summary; wait Save changes");
    }
}
