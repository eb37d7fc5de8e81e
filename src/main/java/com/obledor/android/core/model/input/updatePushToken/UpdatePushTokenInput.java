/*
 * Request input that carries a push token and a component tag, with no extended properties or
 * custom headers.
 */
package com.obledor.android.core.model.input.updatePushToken;

import com.obledor.android.core.model.input.BaseInput;

/**
 * The device's push notification token to register for the user.
 */
public class UpdatePushTokenInput extends BaseInput {

    private String pushToken;

    public UpdatePushTokenInput(Integer componentTag, String pushToken) {
        // Null is passed to BaseInput in place of the extended-properties list.
        super(componentTag, null);
        this.pushToken = pushToken;
    }

    public String getPushToken() {
        return pushToken;
    }

    @Override
    public String toString() {
        // The token is printed in quotes, so an empty token shows as ''.
        return "UpdatePushTokenInput{" +
                "pushToken='" + pushToken + '\'' +
                '}';
    }
}
