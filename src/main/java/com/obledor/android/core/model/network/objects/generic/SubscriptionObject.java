/*
 * Pairs subscription data with its identifier, both plain strings mapped by Gson from keys that
 * match the field names.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the runtime derives one from the class shape, and changing the
 * fields breaks reading of instances serialized earlier.
 */
public class SubscriptionObject implements Serializable {
    /**
     * The fields are public, so code can change them directly without going through the setters.
     */
    @SerializedName("subscriptionData")
    public String subscriptionData;
    @SerializedName("subscriptionIdentifier")
    public String subscriptionIdentifier;

    public SubscriptionObject(String subscriptionData, String subscriptionIdentifier) {
        this.subscriptionData = subscriptionData;
        this.subscriptionIdentifier = subscriptionIdentifier;
    }

    public String getSubscriptionData() {
        return subscriptionData;
    }

    public void setSubscriptionData(String subscriptionData) {
        this.subscriptionData = subscriptionData;
    }

    public String getSubscriptionIdentifier() {
        return subscriptionIdentifier;
    }

    public void setSubscriptionIdentifier(String subscriptionIdentifier) {
        this.subscriptionIdentifier = subscriptionIdentifier;
    }

}
