/*
 * Represents the group an alert notification belongs to, as Gson decodes it from the Group object
 * nested inside each AlertNotification. It carries an id, name, active flag, sort order, source id
 * and two timestamps; the timestamps stay strings and are turned into Date by DateUtils only when
 * their getters are called. Nothing is validated or derived.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.obledor.android.core.utils.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class AlertNotificationGroup implements Serializable {

    @SerializedName("Id")
    private Integer alertNotificationGroupId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;
    /**
     * Supplied position for the group; the class never orders groups by it, and a missing value
     * stays null.
     */
    @SerializedName("Order")
    private Integer order;
    /**
     * Kept as a raw integer, unlike AlertSubscription, which exposes its SourceId as an
     * AlertSourceType; no conversion happens here.
     */
    @SerializedName("SourceId")
    private Integer sourceId;
    @SerializedName("DateCreated")
    private String dateCreated;
    @SerializedName("DateUpdated")
    private String dateUpdated;

    public AlertNotificationGroup(Integer alertNotificationGroupId, String name, Boolean isActive, Integer order,
                                  Integer sourceId, String dateCreated, String dateUpdated) {
        this.alertNotificationGroupId = alertNotificationGroupId;
        this.name = name;
        this.isActive = isActive;
        this.order = order;
        this.sourceId = sourceId;
        this.dateCreated = dateCreated;
        this.dateUpdated = dateUpdated;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertNotificationGroupId() {
        return alertNotificationGroupId;
    }

    /**
     * The stored text is parsed on every call, and setDateCreated takes that same text form.
     */
    public Date getDateCreated() {
        return DateUtils.getDateFromString(dateCreated);
    }

    public Date getDateUpdated() {
        return DateUtils.getDateFromString(dateUpdated);
    }

    public String getName() {
        return name;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertNotificationGroupId(Integer alertNotificationGroupId) {
        this.alertNotificationGroupId = alertNotificationGroupId;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Prints the raw date strings, not the parsed Date values.
     */
    @Override
    public String toString() {
        return "AlertNotificationGroup{" +
                "alertNotificationGroupId=" + alertNotificationGroupId +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                ", order=" + order +
                ", sourceId=" + sourceId +
                ", dateCreated='" + dateCreated + '\'' +
                ", dateUpdated='" + dateUpdated + '\'' +
                '}';
    }
}
