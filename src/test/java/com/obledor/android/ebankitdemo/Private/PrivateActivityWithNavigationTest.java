/*
 * Signs in through the login screen and checks the private area's page navigation and its
 * inactivity timeout. logIn waits for each screen in turn, and page reads the fragment in the
 * navigation host container. The tests compare fragment classes rather than instances, so a page
 * counts as the same whether or not its fragment was re-created. The timeout tests pause
 * Robolectric's Choreographer so no frames are drawn, then move the main looper's clock on by
 * whole minutes.
 */
package com.obledor.android.ebankitdemo.Private;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import stubs.host.AppHost;

/** The rules the private area's jobs rest on: page navigation and the inactivity timeout. */
@RunWith(RobolectricTestRunner.class)
public class PrivateActivityWithNavigationTest {

    /**
     * Upper bound for each wait on a screen or a tap.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    private static PrivateActivityWithNavigation logIn(AppHost host) {
        // Credentials go to the host before the app starts, and the login button is tapped only
        // once LoginActivity is current.
        host.signIn("alice", "alice-pass-1");
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);
        return (PrivateActivityWithNavigation) host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
    }

    private static BaseFragment page(PrivateActivityWithNavigation activity) {
        // Reads whatever fragment the navigation host container holds now; the cast expects every
        // page there to be a BaseFragment.
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container);
    }

    @Test
    public void goToPageThenBackAndNavigateToRootReturnToDashboard() {
        AppHost host = new AppHost();
        PrivateActivityWithNavigation activity = logIn(host);
        Fragment dashboard = page(activity);
        assertNotNull(dashboard);

        // goToPage is asked of the current page, and host.idle lets the navigation run before the
        // next read.
        page(activity).goToPage(ApplicationPageTag.MY_PRODUCTS_PAGE_TAG);
        host.idle();
        Fragment products = page(activity);
        // The products page must be a different class from the dashboard, or the back and root
        // checks below would prove nothing.
        assertNotEquals(dashboard.getClass(), products.getClass());

        // Back from one level deep must return to the dashboard's class.
        activity.onBackPressed();
        host.idle();
        assertEquals(dashboard.getClass(), page(activity).getClass());

        page(activity).goToPage(ApplicationPageTag.MY_PRODUCTS_PAGE_TAG);
        host.idle();
        assertEquals(products.getClass(), page(activity).getClass());
        // navigateToRoot from the products page must also land on the dashboard.
        page(activity).navigateToRoot();
        host.idle();
        assertEquals(dashboard.getClass(), page(activity).getClass());
    }

    @Test
    public void tenMinutesWithoutTouchEndSessionAndShowExpiryOnLogin() {
        AppHost host = new AppHost();
        PrivateActivityWithNavigation activity = logIn(host);

        // Left alone, the phone draws no frames while the clock runs on.
        ShadowChoreographer.setPaused(true);
        // Nine minutes pass without a touch, and the private area must still be current and not
        // finishing, so the limit lies beyond nine minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertSame(activity, host.current());
        assertFalse(activity.isFinishing());

        // One more minute makes ten in all, after which the app must reach LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        LoginActivity login = (LoginActivity) host.runUntil(LoginActivity.class, TIMEOUT);

        // The expiry appears on the login screen as an EbkAlertView fragment, looked up by its
        // tag.
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag(EbkAlertView.TAG));
    }

    @Test
    public void tenMinutesWithoutTouchAfterAProfileChangeStillEndTheSession() {
        AppHost host = new AppHost();
        // A user with several profiles signs in through PrivateArea.logIn, which taps the select
        // button if a profile choice appears.
        Activity first = PrivateArea.logIn(host, "eva", "eva-pass-5");
        // Opens the profile screen through the profile-picture entry's text, then taps the change
        // button, picks another profile and confirms.
        PrivateArea.tap(host, host.current().getString(R.string.ExportData_AuditProfilePicture));
        host.tap(R.id.changeProfileButton, TIMEOUT);
        PrivateArea.tap(host, "Rocha Family Trust");
        PrivateArea.tap(host, host.current().getString(R.string.changeProfile_confirmButton));
        // Waits for a new private area: the current activity must differ from the first one and be
        // a PrivateActivityWithNavigation.
        host.run(() -> host.current() != first && host.current() instanceof PrivateActivityWithNavigation, TIMEOUT, "the private area again");
        // The profile change clears the task: the phone then closes the first private area.
        Map<Activity, ActivityController<?>> controllers = ReflectionHelpers.getField(host, "controllers");
        // Pause, stop and destroy follow the lifecycle's order, so only the new private area is
        // running when the clock moves on.
        controllers.get(first).pause().stop().destroy();

        ShadowChoreographer.setPaused(true);
        // Ten minutes in one step must end the session of the new private area too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertNotNull(((LoginActivity) host.runUntil(LoginActivity.class, TIMEOUT))
                .getSupportFragmentManager().findFragmentByTag(EbkAlertView.TAG));
    }
}
