// Stand-in for the Samsung Rich Notification SDK (com.samsung.android.sdk.richnotification): a notification for a Gear watch, with its title and template.
package com.samsung.android.sdk.richnotification;

import android.content.Context;

import com.samsung.android.sdk.richnotification.templates.SrnStandardTemplate;

import java.util.UUID;

public class SrnRichNotification {

    private final UUID id = UUID.randomUUID();
    private String title;
    private SrnStandardTemplate primaryTemplate;

    public SrnRichNotification(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPrimaryTemplate(SrnStandardTemplate template) {
        this.primaryTemplate = template;
    }

    UUID getId() {
        return id;
    }
}
