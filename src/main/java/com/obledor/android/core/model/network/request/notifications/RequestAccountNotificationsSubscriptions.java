/*
 * Identifies the account and client whose notification subscriptions are requested. Both values
 * are stored unchanged alongside the extended properties passed to the parent request, and Gson
 * writes them under the capitalized keys "AccountID" and "ClientID".
 */
package com.obledor.android.core.model.network.request.notifications;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestAccountNotificationsSubscriptions extends RequestObject {

    /**
     * The wire key comes from the annotation rather than the field name, so renaming the field
     * leaves the JSON unchanged, while editing the annotation string changes what the server
     * receives.
     */
    @SerializedName("AccountID")
    private String accountID;

    @SerializedName("ClientID")
    private String clientID;

    public RequestAccountNotificationsSubscriptions(List<ExtendedPropertie> extendedProperties,
                                                    String accountID,
                                                    String clientID) {
        super(extendedProperties);
        this.accountID = accountID;
        this.clientID = clientID;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getClientID() {
        return clientID;
    }

    public void setAccountID(String accountID) {
        this.accountID = accountID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    @Override
    public String toString() {
        return "RequestAccountNotificationsSubscriptions{" +
                "accountID='" + accountID + '\'' +
                ", clientID='" + clientID + '\'' +
                '}';
    }
}
