/*
 * Receives Firebase push messages and turns each one into notifications: onMessageReceived builds
 * a PushNotificationData from the data payload when there is one, otherwise from the
 * notification's title and body, otherwise an empty instance, and passes it to sendNotification
 * and then sendRichNotification. sendNotification posts a standard Android notification on the
 * "M_CH_ID" channel whose tap opens the splash screen, with deep-link extras when an internal link
 * is present. sendRichNotification posts the same title and body through the Samsung rich
 * notification SDK, whose read, removed and error callbacks this class receives and logs.
 * onNewToken stores each refreshed registration token in ConfigData.
 */
package com.obledor.android.ebankitdemo.Public.pushNotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.ebankitdemo.Public.SplashScreenActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.utils.BitmapUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.richnotification.Srn;
import com.samsung.android.sdk.richnotification.SrnRichNotification;
import com.samsung.android.sdk.richnotification.SrnRichNotificationManager;
import com.samsung.android.sdk.richnotification.templates.SrnStandardTemplate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements SrnRichNotificationManager.EventListener {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Extra keys under which the campaign channel id, content key and internal link are attached
     * to the launch intent.
     */
    public static final String PUSH_NOTIFICATION_CHANNEL_ID = "pushNotificationChannelId";
    public static final String PUSH_NOTIFICATION_CONTENT_KEY = "pushNotificationContentKey";
    public static final String PUSH_NOTIFICATION_INTERNAL_PAGE_ID = "pushNotificationInternalLink";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> dataMap = remoteMessage.getData();
        PushNotificationData pushData = new PushNotificationData();
        // A non-empty data payload takes precedence even when a notification payload is also
        // present; if both are absent, the default instance with every field set to an empty
        // string is used.
        if (dataMap.size() > 0) {
            Log.e(TAG, "data  --- " + dataMap.toString());
            pushData = new PushNotificationData(dataMap);
        } else {
            if (notification != null) {
                Log.e(TAG, "notification  --- " + notification.toString());
                pushData = new PushNotificationData(notification.getTitle(), notification.getBody());
            }
        }
        sendNotification(pushData);
        sendRichNotification(pushData);
    }

    private void sendNotification(PushNotificationData pushNotificationData) {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // Extras are added only when the internal link is non-blank; a null link, as left by the
        // title/body constructor, also counts as blank, so such intents carry no extras.
        if (!StringUtils.isBlank(pushNotificationData.getInternalURLAndroid())) {
            intent.putExtra(PUSH_NOTIFICATION_CHANNEL_ID, pushNotificationData.getCampaignChannelId());
            intent.putExtra(PUSH_NOTIFICATION_CONTENT_KEY, pushNotificationData.getContentKey());
            intent.putExtra(PUSH_NOTIFICATION_INTERNAL_PAGE_ID, pushNotificationData.getInternalURLAndroid());
        }
        // If the splash activity is already in the task, CLEAR_TOP finishes the activities above
        // it instead of stacking a new instance on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A per-notification request code keeps each intent's extras; FLAG_ONE_SHOT means the
        // intent works once; FLAG_IMMUTABLE is required on newer Android when creating a PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notifications);
        RemoteViews contentViewBigger = new RemoteViews(getPackageName(), R.layout.notifications_expanded);

        Intent widgetIntent = new Intent(this, SplashScreenActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(SplashScreenActivity.class);

        // Adds the Intent that starts the Activity to the top of the stack
        stackBuilder.addNextIntent(widgetIntent);

        // The shown time follows the device's 12/24-hour setting: at 14:05 the 24-hour pattern
        // gives "14:05", while the other pattern adds an AM/PM marker.
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat24 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat simpleDateFormat12 = new SimpleDateFormat("K:mm a");
        String strDate = DateFormat.is24HourFormat(getApplication().getApplicationContext()) ? simpleDateFormat24.format(currentTime) : simpleDateFormat12.format(currentTime);

        contentView.setTextViewText(R.id.notification_time_tv, strDate);
        contentViewBigger.setTextViewText(R.id.notification_time_tv, strDate);

        contentView.setTextViewText(R.id.notification_title, pushNotificationData.getTitle());
        contentView.setTextViewText(R.id.notification_message, pushNotificationData.getBody());
        contentViewBigger.setTextViewText(R.id.notification_title, pushNotificationData.getTitle());
        contentViewBigger.setTextViewText(R.id.notification_message, pushNotificationData.getBody());

        // LOW is only the starting value; on Android O and later it becomes HIGH, and that value
        // serves as both the channel importance and the builder priority.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), "M_CH_ID");
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists does not add a second channel, so this
            // runs for every message without piling up channels.
            NotificationChannel notificationChannel = new NotificationChannel("M_CH_ID", "obleDor", importance);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // The same one-shot PendingIntent serves both the tap and the added action button, so
        // whichever fires first uses it up.
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_app_foreground)
                .setPriority(importance)
                .setContentTitle(pushNotificationData.getTitle())
                .setContentText(pushNotificationData.getBody())
                .setChannelId("M_CH_ID")
                .setLargeIcon(BitmapUtils.getBitmapFromDrawable(getBaseContext(), R.drawable.ic_app_foreground))
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.ic_app_foreground, getResources().getString(R.string.widget_system_widget_title), pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pushNotificationData.getBody()))
                .setColor(getResources().getColor(R.color.primaryColor))
                .setAutoCancel(true);

        if (notificationManager != null) {
            Log.e(TAG, "notification sent");
            // The tag is the current time in milliseconds while the id is always 1, so each
            // message posts its own notification instead of replacing the previous one, since
            // Android replaces a notification only when both tag and id match.
            notificationManager.notify(String.valueOf(System.currentTimeMillis()), 1, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        LogUtils.v(TAG, "Firebase Registration Token received");
        saveTokenInDataBase(s);
    }

    /**
     * Saves the token to the local database.
     *
     * @param token the device token
     */
    private void saveTokenInDataBase(String token) {
        ConfigData.setSyncPushToken(token);
    }

    private void sendRichNotification(PushNotificationData pushNotificationData) {
        Srn srn = new Srn();
        try {
            // An SsdkUnsupportedException is caught and ignored, so the rest of the method runs
            // whether or not initialization succeeded.
            srn.initialize(this);
        } catch (SsdkUnsupportedException e) {
        }

        // For every message a manager is created, started and given this service as listener, then
        // stopped right after notify, so each rich notification uses its own short-lived manager.
        SrnRichNotificationManager richNotificationManager = new SrnRichNotificationManager(getApplicationContext());
        // Start the Rich Notification manager
        richNotificationManager.start();
        // Register the listener
        richNotificationManager.registerRichNotificationListener(this);

        // Create the Rich Notification object
        SrnRichNotification notification = new SrnRichNotification(this);
        // Create a standard template with a small header size
        SrnStandardTemplate primaryTemplate = new SrnStandardTemplate(SrnStandardTemplate.HeaderSizeType.SMALL);
        // Add content on the template body
        primaryTemplate.setBody(pushNotificationData.getBody());
        // Set the primary template object on the notification
        notification.setPrimaryTemplate(primaryTemplate);
        notification.setTitle(pushNotificationData.getTitle());
        // Push the notification
        richNotificationManager.notify(notification);
        richNotificationManager.stop();
    }

    /**
     * The listener callbacks only log the notification's UUID; nothing else reacts to removal,
     * read or error events.
     */
    @Override
    public void onRemoved(UUID uuid) {
        Log.e(TAG, "Removed uuid " + uuid.toString());
    }

    @Override
    public void onRead(UUID uuid) {
        Log.e(TAG, "Read uuid " + uuid.toString());
    }

    @Override
    public void onError(UUID uuid, SrnRichNotificationManager.ErrorType errorType) {
        Log.e(TAG, "Something wrong with uuid " + uuid.toString() + " Error: " + errorType.toString());
    }
}
