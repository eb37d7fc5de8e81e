/*
 * Reads the extended properties and the push token from an input object at construction; Gson
 * writes the token under "PushToken".
 */
package com.obledor.android.core.model.network.request.updatePushToken;

import com.obledor.android.core.model.input.updatePushToken.UpdatePushTokenInput;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Request body registering the device's push notification token.
 */
public class RequestUpdatePushToken extends RequestObject {

    @SerializedName("PushToken")
    private String pushToken;

    /**
     * input must not be null: both values are read from it at once, and a null input throws a
     * NullPointerException.
     */
    public RequestUpdatePushToken(UpdatePushTokenInput input) {
        super(input.getExtendedProperties());
        this.pushToken = input.getPushToken();
    }

    @Override
    public String toString() {
        return "RequestUpdatePushToken{" +
                "pushToken=" + pushToken +
                '}';
    }
}
