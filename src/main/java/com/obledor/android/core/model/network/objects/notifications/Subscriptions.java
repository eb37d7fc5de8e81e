/*
 * Carries one alert subscription as Gson maps it from the JSON keys AccountID, ID, ClientID,
 * AlertTypeID, Value, OperatorID, ChannelID and UserBranch, all held as strings. A separate
 * subscriptionAvailable flag sits beside these mapped fields without a key of its own. The only
 * constructor takes all nine values in order, and setters can later change every field with no
 * checks, so any field may be null.
 */
package com.obledor.android.core.model.network.objects.notifications;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscriptions implements Serializable {

    private static final long serialVersionUID = -5326892311581719722L;

    /**
     * Ids are plain strings, so comparing them needs equals, and nothing here normalises their
     * case or whitespace.
     */
    @SerializedName("AccountID")
    private String accountId;

    @SerializedName("ID")
    private String id;

    @SerializedName("ClientID")
    private String clientId;

    @SerializedName("AlertTypeID")
    private String alertTypeId;

    /**
     * Value is stored as received, so any number inside it stays text until a caller parses it.
     */
    @SerializedName("Value")
    private String value;

    @SerializedName("OperatorID")
    private String operatorId;

    @SerializedName("ChannelID")
    private String channelId;

    @SerializedName("UserBranch")
    private String userBranch;

    private Boolean subscriptionAvailable;

    /**
     * Nine parameters, eight of them String, are assigned by position, so swapping two ids still
     * compiles.
     */
    public Subscriptions(String accountId, String id, String clientId, String alertTypeId, String value, String operatorId, String channelId, String userBranch, Boolean subscriptionAvailable) {
        this.accountId = accountId;
        this.id = id;
        this.clientId = clientId;
        this.alertTypeId = alertTypeId;
        this.value = value;
        this.operatorId = operatorId;
        this.channelId = channelId;
        this.userBranch = userBranch;
        this.subscriptionAvailable = subscriptionAvailable;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAlertTypeId() {
        return alertTypeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getId() {
        return id;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * Returns the boxed value, and unboxing a null result throws a NullPointerException.
     */
    public Boolean getSubscriptionAvailable() {
        return subscriptionAvailable;
    }

    public String getUserBranch() {
        return userBranch;
    }

    public String getValue() {
        return value;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAlertTypeId(String alertTypeId) {
        this.alertTypeId = alertTypeId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public void setSubscriptionAvailable(Boolean subscriptionAvailable) {
        this.subscriptionAvailable = subscriptionAvailable;
    }

    public void setUserBranch(String userBranch) {
        this.userBranch = userBranch;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Prints every field, including the account and client ids.
     */
    @Override
    public String toString() {
        return "Subscriptions{" +
                "accountId='" + accountId + '\'' +
                ", id='" + id + '\'' +
                ", clientId='" + clientId + '\'' +
                ", alertTypeId='" + alertTypeId + '\'' +
                ", value='" + value + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", userBranch='" + userBranch + '\'' +
                ", subscriptionAvailable=" + subscriptionAvailable +
                '}';
    }
}
