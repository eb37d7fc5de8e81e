// Stand-in for the Samsung Rich Notification SDK (com.samsung.android.sdk.richnotification): sends to a Gear watch; with no watch connected each notification is reported back as an error.
package com.samsung.android.sdk.richnotification;

import android.content.Context;

import java.util.UUID;

public class SrnRichNotificationManager {

    public enum ErrorType {
        GEAR_NOT_CONNECTED
    }

    public interface EventListener {
        void onRemoved(UUID id);

        void onRead(UUID id);

        void onError(UUID id, ErrorType errorType);
    }

    private EventListener listener;
    private boolean started;

    public SrnRichNotificationManager(Context context) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void registerRichNotificationListener(EventListener listener) {
        this.listener = listener;
    }

    public UUID notify(SrnRichNotification notification) {
        UUID id = notification.getId();
        if (started && listener != null) {
            listener.onError(id, ErrorType.GEAR_NOT_CONNECTED);
        }
        return id;
    }
}
