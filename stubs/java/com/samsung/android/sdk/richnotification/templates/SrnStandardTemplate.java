// Stand-in for the Samsung Rich Notification SDK (com.samsung.android.sdk.richnotification): the standard template, a header size and a body text.
package com.samsung.android.sdk.richnotification.templates;

public class SrnStandardTemplate {

    public enum HeaderSizeType {
        SMALL
    }

    private final HeaderSizeType headerSizeType;
    private String body;

    public SrnStandardTemplate(HeaderSizeType headerSizeType) {
        this.headerSizeType = headerSizeType;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
