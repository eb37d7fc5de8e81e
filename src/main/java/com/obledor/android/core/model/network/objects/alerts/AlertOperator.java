/*
 * Holds one alert operator decoded by Gson, made of an id, a name and an active flag. It appears
 * both in the Operators list of AlertNotification and as the single chosen Operator of
 * AlertNotificationSubscription.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertOperator implements Serializable {

    /**
     * Boxed, so a missing Id stays null; compare ids with equals, because == on Integer compares
     * references and two Integer values of 200 can differ under it.
     */
    @SerializedName("Id")
    private Integer alertOperatorId;
    @SerializedName("Name")
    private String name;
    @SerializedName("IsActive")
    private Boolean isActive;

    public AlertOperator(Integer alertOperatorId, String name, Boolean isActive) {
        this.alertOperatorId = alertOperatorId;
        this.name = name;
        this.isActive = isActive;
    }

    public Boolean getActive() {
        return isActive;
    }

    public Integer getAlertOperatorId() {
        return alertOperatorId;
    }

    public String getName() {
        return name;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setAlertOperatorId(Integer alertOperatorId) {
        this.alertOperatorId = alertOperatorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "AlertOperator{" +
                "alertOperatorId=" + alertOperatorId +
                ", name='" + name + '\'' +
                ", isActive=" + isActive +
                '}';
    }
}
