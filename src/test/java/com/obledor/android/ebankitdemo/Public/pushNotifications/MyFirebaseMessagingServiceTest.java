/*
 * Checks the push flow end to end under Robolectric. Each test starts an AppHost, then either
 * signs in or waits on the login screen. It then runs a UserSteps script whose steps are split by
 * semicolons, where a push step gives title, text and key=value data separated by bars. Results
 * are read from what the app shows, or from the notifications posted to the shadow
 * NotificationManager, which shown searches by title.
 */
package com.obledor.android.ebankitdemo.Public.pushNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Private.myProfile.MyProfileFragment;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * A push message that reaches the phone is handed to the app's messaging service, which shows it as
 * a notification; its tap opens the app's start, which goes on to the message's page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aPushMessageIsShownAndItsTapOpensItsPage() throws Exception {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "pedro11p", "pedro11p-pass-11");
        // Waiting for the body text before the tap makes sure the notification is up; the page key
        // productsListPage is expected to land on the page that shows Associated accounts.
        new UserSteps(host, PrivateArea.TIMEOUT).run("push Card blocked|Your card was blocked at your request.|internalURLAndroid=productsListPage"
                + "|campaignChannelId=8|contentKey=101; wait Your card was blocked at your request.; tap Card blocked; wait Associated accounts");
    }

    /** A linked message without the campaign's channel and content key still opens its page. */
    @Test
    public void aPushLinkedWithoutItsCampaignKeysOpensItsPage() throws Exception {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "pedro11p", "pedro11p-pass-11");
        // Same message with only the page key, and the tap comes without a wait first.
        new UserSteps(host, PrivateArea.TIMEOUT).run("push Card blocked|Your card was blocked at your request.|internalURLAndroid=productsListPage;"
                + " tap Card blocked; wait Associated accounts");
    }

    /** Of two messages that link different pages, the tap on the second opens the second's page. */
    @Test
    public void eachOfTwoPushMessagesOpensItsOwnPage() throws Exception {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "pedro11p", "pedro11p-pass-11");
        // Both messages share channel 8 but differ in content key (101 and 102) and in page, so
        // the check shows the second tap is not sent to the first one's page.
        new UserSteps(host, PrivateArea.TIMEOUT).run("push Card blocked|Your card was blocked at your request.|internalURLAndroid=productsListPage"
                + "|campaignChannelId=8|contentKey=101; back; push Profile|Check your profile.|internalURLAndroid=myProfilePage"
                + "|campaignChannelId=8|contentKey=102; tap Profile");
        // The result is judged by the shown fragment's type, polled until TIMEOUT, not by any
        // text.
        host.run(() -> PrivateArea.page(host) instanceof MyProfileFragment, PrivateArea.TIMEOUT, "My profile");
    }

    /** A page the app doesn't know is not linked; a message in the Subject/Text form shows those. */
    @Test
    public void anUnknownPageIsNotLinkedAndSubjectAndTextAreShown() throws Exception {
        AppHost host = new AppHost();
        // No one signs in here: the messages arrive while the login screen is up.
        host.launch();
        host.runUntil(LoginActivity.class, PrivateArea.TIMEOUT);
        // The second push has an empty title and text marked ignored; the assertions expect its
        // Subject and Text data to become the notification's title and body.
        new UserSteps(host, PrivateArea.TIMEOUT).run("push Offer|A new offer.|internalURLAndroid=noSuchPage; back;"
                + "push |ignored|Subject=Statement ready|Text=Your statement is ready.; wait Statement ready");
        // The tap intent saved for the Offer notification has no internal page extra, since
        // noSuchPage names no page the app knows.
        assertFalse(shadowOf(shown("Offer").contentIntent).getSavedIntent().hasExtra(MyFirebaseMessagingService.PUSH_NOTIFICATION_INTERNAL_PAGE_ID));
        assertEquals("Your statement is ready.", shown("Statement ready").extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * Returns the first posted notification with the given title; String.valueOf turns a missing
     * title into the text null rather than throwing, and no match fails the test with
     * AssertionError.
     */
    private static Notification shown(String title) {
        for (Notification n : shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        throw new AssertionError("No notification " + title);
    }
}
