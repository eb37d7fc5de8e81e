/*
 * Confirms a pending registration using the username, the one-time code the user entered and a
 * free-form map of extra string parameters. The constructor forwards the extended properties to
 * the parent request and keeps the other values as given. Gson writes the map as a nested JSON
 * object whose entries become its keys and values.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class RequestConfirmUserRegistration extends RequestObject {

    @SerializedName("username")
    private String username;

    @SerializedName("otpCode")
    private String otpCode;

    /**
     * The map reference is kept, so entries the caller adds after construction are part of the
     * serialized body; for example, a map holding "a" mapped to "b" becomes
     * "additionalParameters":{"a":"b"}.
     */
    @SerializedName("additionalParameters")
    private Map<String, String> additionalParameters;

    public RequestConfirmUserRegistration(List<ExtendedPropertie> extendedProperties,
                                          String username,
                                          String otpCode,
                                          Map<String, String> additionalParameters) {
        super(extendedProperties);
        this.username = username;
        this.otpCode = otpCode;
        this.additionalParameters = additionalParameters;
    }

    public Map<String, String> getAdditionalParameters() {
        return additionalParameters;
    }

    public String getOtpCode() {
        return otpCode;
    }

    public String getUsername() {
        return username;
    }

    public void setAdditionalParameters(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setOtpCode(String otpCode) {
        this.otpCode = otpCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // The map is printed through its own toString and wrapped in single quotes, giving for
        // example '{a=b}'.
        return "RequestConfirmUserRegistration{" +
                "username='" + username + '\'' +
                ", otpCode='" + otpCode + '\'' +
                ", additionalParameters='" + additionalParameters + '\'' +
                '}';
    }
}
