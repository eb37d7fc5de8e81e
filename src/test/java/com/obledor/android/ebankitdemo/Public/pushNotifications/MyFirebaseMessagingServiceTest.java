package com.obledor.android.ebankitdemo.Public.pushNotifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.obledor.android.ebankitdemo.Public.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A push message as the messaging service hands it to the app: it is shown as a notification
 * whose tap opens the app's start with the message's internal page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void dataMessageIsShownAndItsTapOpensTheStartWithItsPage() {
        Notification card = deliver("Card blocked", "Your card was blocked at your request.", "productsListPage");
        assertEquals("Card blocked", card.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your card was blocked at your request.", card.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(card.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("productsListPage", tap.getStringExtra(MyFirebaseMessagingService.PUSH_NOTIFICATION_INTERNAL_PAGE_ID));
    }

    /** Hands the message to the app's service as the messaging service does; the notification it posted. */
    private static Notification deliver(String title, String body, String page) {
        Intent message = new Intent()
                .putExtra("title", title)
                .putExtra("body", body)
                .putExtra("internalURLAndroid", page)
                .putExtra("campaignChannelId", "8")
                .putExtra("contentKey", "101");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        List<Notification> shown = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return shown.get(shown.size() - 1);
    }
}
