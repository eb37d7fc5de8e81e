/*
 * Schedules one-time local notifications through AlarmManager and posts them when the alarm
 * broadcast arrives. NotificationData keeps the icon, title, message and trigger time in a Bundle.
 * scheduleNotification adds a random id to that Bundle and sends it as the broadcast's extras.
 * onReceive rebuilds NotificationData from those extras and posts a notification on the "default"
 * channel under the same id.
 */
package com.obledor.android.core.utils.localNotification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.obledor.android.core.CoreApplicationClass;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class LocalNotificationUtils extends BroadcastReceiver {

    public static void scheduleNotification(NotificationData notificationData) {
        SecureRandom secureRandom = new SecureRandom();
        // The random number serves as both the PendingIntent request code and the notification id.
        // Distinct request codes stop a new schedule from reusing or replacing an earlier pending
        // alarm.
        int randomNumber = secureRandom.nextInt();
        Bundle b = notificationData.extras;
        // Stored in the extras so that onReceive can read the same id back when posting.
        if (b != null) b.putInt("notificationId", randomNumber);

        Context mContext = CoreApplicationClass.getInstance().getContext();

        Intent notificationIntent = new Intent(mContext, LocalNotificationUtils.class);
        notificationIntent.putExtras(notificationData.extras);

        PendingIntent alarmIntent = PendingIntent.getBroadcast(mContext, randomNumber,
                notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) CoreApplicationClass.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
        // The key holds epoch milliseconds (see toMillis), which is what RTC_WAKEUP expects.
        // Without extras, the trigger time falls back to -1.
        alarmManager.set(AlarmManager.RTC_WAKEUP, b != null ? b.getLong("notificationDateSeconds", -1) : -1, alarmIntent);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationData notificationData = new NotificationData(intent.getExtras());

        Intent notificationIntent = new Intent();
        // The content intent has no target component; the flags make any launched activity start a
        // fresh task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(CoreApplicationClass.getInstance().getContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager)
                CoreApplicationClass.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O. Creating the "default" channel on each
        // receive is harmless, because re-creating an existing channel id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default",
                    "default",
                    NotificationManager.IMPORTANCE_DEFAULT);
            Objects.requireNonNull(notificationManager).createNotificationChannel(channel);
        }

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(notificationData.getMessage());

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                CoreApplicationClass.getInstance().getContext(), "default" )
                .setContentTitle(notificationData.getTitle())
                .setStyle(bigTextStyle)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The icon key defaults to -1 when it is absent, and in that case no small icon, ticker or
        // time is set.
        if(notificationData.getIconId() != -1)
            notificationBuilder.setSmallIcon(notificationData.getIconId())
                    .setTicker(notificationData.getTitle())
                    .setWhen(0);

        // Posts under the id put in by scheduleNotification, or -1 if the extras lack it.
        Objects.requireNonNull(notificationManager).notify(notificationData.extras != null ?
                notificationData.extras.getInt("notificationId", -1) : -1, notificationBuilder.build());

    }

    /**
     * Wraps the Bundle that travels as broadcast extras; the getters return -1 or null when the
     * Bundle or a key is missing.
     */
    public static class NotificationData {
        public Bundle extras;

        public NotificationData(int notificationSmallIconId,
                                String notificationTitle,
                                String notificationMessage,
                                Date notificationDate) {
            extras = new Bundle();
            extras.putInt("notificationSmallIconId", notificationSmallIconId);
            extras.putString("notificationTitle", notificationTitle);
            extras.putString("notificationMessage", notificationMessage);
            extras.putLong("notificationDateSeconds", toMillis(notificationDate));
        }

        public NotificationData(Bundle extras) {
            this.extras = extras;
        }

        /**
         * Converts the date to milliseconds since the epoch through a Calendar; for example, a
         * date one second after the epoch gives 1000.
         */
        public final long toMillis(Date date) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return c.getTimeInMillis();
        }

        public int getIconId() {
            return extras != null ? extras.getInt("notificationSmallIconId", -1) : -1;
        }

        public String getMessage() {
            return extras != null ? extras.getString("notificationMessage") : null;
        }

        public String getTitle() {
            return extras != null ? extras.getString("notificationTitle") : null;
        }


    }

}
