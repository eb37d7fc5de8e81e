/*
 * Carries the username whose code should go out again, written by Gson under "Username"; the
 * extended properties go to the superclass.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body asking to send the registration OTP again.
 */
public class RequestResendOtp extends RequestObject {

    @SerializedName("Username")
    private String username;

    /**
     * Takes the username as given; null or blank values are not rejected here.
     */
    public RequestResendOtp(List<ExtendedPropertie> extendedProperties, String username) {
        super(extendedProperties);
        this.username = username;
    }

    @Override
    public String toString() {
        return "RequestResendOtp{" +
                "username=" + username +
                '}';
    }
}
