/*
 * Describes one alert channel decoded by Gson from JSON, with an id, name, active flag, HTML
 * formatting flag and creation and update timestamps. The timestamps are stored as the raw JSON
 * strings and become Date objects only when their getters hand them to
 * DateUtils.getDateFromString. The setters take strings, so a value set and then read back goes
 * through that same conversion.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.obledor.android.core.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AlertChannel implements Serializable {

    @SerializedName("FormatAsHTML")
    private Boolean formatAsHTML;
    @SerializedName("Id")
    private Integer alertChannelId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("DateCreated")
    private String dateCreated;
    @SerializedName("DateUpdated")
    private String dateUpdated;

    public AlertChannel(Boolean formatAsHTML, Integer alertChannelId, String name, Boolean isActive, String dateCreated,
                        String dateUpdated) {
        this.formatAsHTML = formatAsHTML;
        this.alertChannelId = alertChannelId;
        this.name = name;
        this.isActive = isActive;
        this.dateCreated = dateCreated;
        this.dateUpdated = dateUpdated;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertChannelId() {
        return alertChannelId;
    }

    /**
     * Parses the stored string on every call instead of caching the result; the field itself keeps
     * the original text.
     */
    public Date getDateCreated() {
        return DateUtils.getDateFromString(dateCreated);
    }

    public Date getDateUpdated() {
        return DateUtils.getDateFromString(dateUpdated);
    }

    public Boolean getFormatAsHTML() {
        return formatAsHTML;
    }

    public String getName() {
        return name;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertChannelId(Integer alertChannelId) {
        this.alertChannelId = alertChannelId;
    }

    /**
     * Takes the string form, not a Date, so the text must be in a format
     * DateUtils.getDateFromString can read for getDateCreated to give a usable date.
     */
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setFormatAsHTML(Boolean formatAsHTML) {
        this.formatAsHTML = formatAsHTML;
    }

    public void setName(String name) {
        this.name = name;
    }
}
