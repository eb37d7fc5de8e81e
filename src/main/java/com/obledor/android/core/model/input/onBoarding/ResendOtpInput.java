/*
 * Request input that adds one username to the component tag, extended properties and extra
 * headers, which it passes on to BaseInput.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

/**
 * The user to whom the registration OTP is sent again.
 */
public class ResendOtpInput extends BaseInput {

    private String username;

    /**
     * The username is stored as given. Nothing here checks it for null or blank input.
     */
    public ResendOtpInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, String username) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        // Only the username is printed; the data inherited from BaseInput is not shown.
        return "ResendOtpInput{" +
                "username=" + username +
                '}';
    }
}
