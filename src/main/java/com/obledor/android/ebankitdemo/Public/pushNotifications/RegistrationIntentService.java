package com.obledor.android.ebankitdemo.Public.pushNotifications;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.utils.LogUtils;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Fetches the FCM token, subscribes to topics and then broadcasts "registrationComplete".
 */
public class RegistrationIntentService extends JobIntentService {

    private static final String TAG = RegistrationIntentService.class.getSimpleName();

    private static final String[] TOPICS = {"global"};
    private String token = null;

    @Override
    protected void onHandleWork(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // The listener runs later, so the token may not yet be saved when the flag is written
            // and the broadcast is sent.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    LogUtils.v(TAG, "Fetching FCM registration token failed" + task.getException());
                } else {
                    // Get new FCM registration token
                    token = task.getResult();
                    // The token arrives asynchronously, so it is saved here
                    ConfigData.setSyncPushToken(token);
                    LogUtils.v(TAG, "Firebase Registration Token received");
                }
            });

            // Subscribe to topic channels
            subscribeTopics();

            // Set to true once the calls are issued, without waiting for the token task or the
            // topic subscriptions to finish.
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            LogUtils.e(TAG, "Failed to complete token refresh\n" + e.getLocalizedMessage());
            // Only exceptions thrown synchronously reach here; a failed token task is just logged
            // by its listener.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }

        // Notify listeners that registration has completed
        Intent registrationComplete = new Intent("registrationComplete");
        // Sent on both success and failure, so listeners must read "sentTokenToServer" for the
        // outcome.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * Placeholder for sending the token to a server; currently does nothing.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
    }

    /**
     * Subscribe to the FCM topics defined by the TOPICS constant.
     *
     */
    private void subscribeTopics() {
        // subscribeToTopic is asynchronous and its result is not checked here.
        for (String topic : TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }
}
