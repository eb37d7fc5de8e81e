/*
 * Normalizes an incoming push payload into a title, a body and optional deep-link fields. The map
 * constructor turns the string map into JSON and lets Gson fill a temporary instance, then copies
 * from one of two payload shapes. When both Subject and Text are blank, it takes the title, body,
 * campaign channel id, content key and, if it resolves to a known page, the internal link;
 * otherwise Subject becomes the title and Text the body. The other constructors build an all-empty
 * instance or one from a plain title and body.
 */
package com.obledor.android.ebankitdemo.Public.pushNotifications;

import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.navigation.helpers.AllApplicationPages;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class PushNotificationData implements Serializable {

    /**
     * Gson matches field names by default, so payload keys named exactly Text and Subject fill
     * these capitalized fields.
     */
    private String Text;
    private String Subject;
    private String pushNotificationType;
    private String title;
    private String body;
    private String campaignChannelId;
    private String contentKey;
    private String externalURL;
    private String internalURLAndroid;

    /**
     * Text and Subject are not set here and stay null.
     */
    public PushNotificationData() {
        pushNotificationType = "";
        title = "";
        body = "";
        campaignChannelId = "";
        contentKey = "";
        externalURL = "";
        internalURLAndroid = "";
    }

    public PushNotificationData(Map<String, String> dataMap) {
        // Every map value is a string, so each payload value reaches Gson as a JSON string.
        JSONObject jsonObject = new JSONObject(dataMap);
        PushNotificationData pushNotificationData = new Gson().fromJson(jsonObject.toString(), PushNotificationData.class);
        // Fields not copied keep their null defaults, because this constructor skips the
        // empty-string initialization; for example, a Subject payload leaves internalURLAndroid,
        // campaignChannelId and contentKey null.
        if (StringUtils.isBlank(pushNotificationData.getSubject()) && StringUtils.isBlank(pushNotificationData.getText())) {
            this.title = pushNotificationData.getTitle();
            this.body = pushNotificationData.getBody();
            // Only keep the internal link if it points to a known application page
            if (AllApplicationPages.getApplicationPage(ApplicationPageTag.fromString(pushNotificationData.getInternalURLAndroid())) != null) {
                this.internalURLAndroid = pushNotificationData.internalURLAndroid;
            }

            this.campaignChannelId = pushNotificationData.campaignChannelId;
            this.contentKey = pushNotificationData.contentKey;
        } else {
            this.title = pushNotificationData.getSubject();
            this.body = pushNotificationData.getText();
        }
    }

    /**
     * A null title or body becomes an empty string; the remaining fields stay null.
     */
    public PushNotificationData(String title, String body) {
        this.title = title == null ? "" : title;
        this.body = body == null ? "" : body;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getPushNotificationType() {
        return pushNotificationType;
    }

    public void setPushNotificationType(String pushNotificationType) {
        this.pushNotificationType = pushNotificationType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCampaignChannelId() {
        return campaignChannelId;
    }

    public void setCampaignChannelId(String campaignChannelId) {
        this.campaignChannelId = campaignChannelId;
    }

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public String getExternalURL() {
        return externalURL;
    }

    public void setExternalURL(String externalURL) {
        this.externalURL = externalURL;
    }

    public String getInternalURLAndroid() {
        return internalURLAndroid;
    }

    public void setInternalURLAndroid(String internalURLAndroid) {
        this.internalURLAndroid = internalURLAndroid;
    }
}
