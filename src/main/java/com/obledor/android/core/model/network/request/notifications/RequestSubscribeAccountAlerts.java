/*
 * Builds an alert-subscription update for one account and client. The two ids and a list of
 * subscription entries are serialized by Gson under capitalized keys, after the parent request has
 * received the extended properties.
 */
package com.obledor.android.core.model.network.request.notifications;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.notifications.Subscriptions;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestSubscribeAccountAlerts extends RequestObject {

    @SerializedName("AccountID")
    private String accountID;

    @SerializedName("ClientID")
    private String clientID;

    /**
     * Declared as ArrayList rather than List, so callers must supply that concrete type. The
     * constructor and setter keep the caller's list reference, so adding or removing entries
     * before serialization changes what is sent, and the getter hands back that same list.
     */
    @SerializedName("Subscriptions")
    private ArrayList<Subscriptions> subscriptions;

    public RequestSubscribeAccountAlerts(List<ExtendedPropertie> extendedProperties,
                                         String accountID,
                                         String clientID,
                                         ArrayList<Subscriptions> subscriptions) {
        super(extendedProperties);
        this.accountID = accountID;
        this.clientID = clientID;
        this.subscriptions = subscriptions;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getClientID() {
        return clientID;
    }

    public ArrayList<Subscriptions> getSubscriptions() {
        return subscriptions;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setSubscriptions(ArrayList<Subscriptions> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public String toString() {
        // The subscriptions part relies on the list's own toString, which prints each element
        // through its toString between square brackets.
        return "RequestSubscribeAccountAlerts{" +
                "accountID='" + accountID + '\'' +
                ", clientID='" + clientID + '\'' +
                ", subscriptions=" + subscriptions +
                '}';
    }
}
