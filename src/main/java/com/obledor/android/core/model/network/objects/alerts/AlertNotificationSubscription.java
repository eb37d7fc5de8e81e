/*
 * Records one notification choice inside an account subscription: the notification id, a numeric
 * value, the chosen operator and frequency, and a list of channels. Gson builds it from each entry
 * of the Subscriptions list in AlertAccountSubscription, and the nested AlertChannel,
 * AlertOperator and AlertFrequency objects come from the same JSON.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AlertNotificationSubscription implements Serializable {

    /**
     * Held as a Double, so a whole number in the JSON such as 100 comes back as 100.0 and prints
     * that way in toString.
     */
    @SerializedName("Value")
    private Double value;
    /**
     * Holds only the notification's id, not an AlertNotification object.
     */
    @SerializedName("NotificationId")
    private Integer notificationId;
    @SerializedName("Channels")
    private List<AlertChannel> channels;
    @SerializedName("Operator")
    private AlertOperator operator;
    @SerializedName("Frequency")
    private AlertFrequency frequency;

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getChannels.
     */
    public AlertNotificationSubscription(Double value, Integer notificationId, List<AlertChannel> channels,
                                         AlertOperator operator, AlertFrequency frequency) {
        this.value = value;
        this.notificationId = notificationId;
        this.channels = channels;
        this.operator = operator;
        this.frequency = frequency;
    }

    public List<AlertChannel> getChannels() {
        return channels;
    }

    public AlertFrequency getFrequency() {
        return frequency;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public AlertOperator getOperator() {
        return operator;
    }

    public Double getValue() {
        return value;
    }

    public void setChannels(List<AlertChannel> channels) {
        this.channels = channels;
    }

    public void setFrequency(AlertFrequency frequency) {
        this.frequency = frequency;
    }

    public void setNotificationId(Integer notificationId) {
        this.notificationId = notificationId;
    }

    public void setOperator(AlertOperator operator) {
        this.operator = operator;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * Channels print as class name and hash code, since AlertChannel has no toString override,
     * while operator and frequency expand through their own.
     */
    @Override
    public String toString() {
        return "AlertNotificationSubscription{" +
                "value=" + value +
                ", notificationId=" + notificationId +
                ", channels=" + channels +
                ", operator=" + operator +
                ", frequency=" + frequency +
                '}';
    }
}
