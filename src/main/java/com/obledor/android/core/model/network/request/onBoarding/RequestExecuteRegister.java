/*
 * Carries the data for creating a user account: credentials, email, a mobile number split into
 * number and extension, and a map of extra string parameters. The constructor passes the extended
 * properties to the parent request and stores every other argument unchanged, and Gson takes each
 * JSON key from the field's annotation. Setters can replace single fields between construction and
 * sending. Nothing in this class checks formats or required values, so an empty or null argument
 * is sent as given.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class RequestExecuteRegister extends RequestObject {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Kept apart from mobileNumber, so the two values travel as separate keys; this class never
     * combines them into one number.
     */
    @SerializedName("mobileNumberExtension")
    private String mobileNumberExtension;

    @SerializedName("additionalParameters")
    private Map<String, String> additionalParameters;

    /**
     * Five consecutive String parameters are matched by position only, so passing emailAddress and
     * mobileNumber in swapped order compiles but sends each value under the other's key.
     */
    public RequestExecuteRegister(List<ExtendedPropertie> extendedProperties,
                                  String username,
                                  String password,
                                  String emailAddress,
                                  String mobileNumber,
                                  String mobileNumberExtension,
                                  Map<String, String> additionalParameters) {
        super(extendedProperties);
        this.username = username;
        this.password = password;
        this.emailAddress = emailAddress;
        this.mobileNumber = mobileNumber;
        this.mobileNumberExtension = mobileNumberExtension;
        this.additionalParameters = additionalParameters;
    }

    public Map<String, String> getAdditionalParameters() {
        return additionalParameters;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMobileNumberExtension() {
        return mobileNumberExtension;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setAdditionalParameters(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMobileNumberExtension(String mobileNumberExtension) {
        this.mobileNumberExtension = mobileNumberExtension;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, with the map printed through its own toString.
        return "RequestExecuteRegister{" +
                "username=" + username +
                "\', password=" + password +
                "\', emailAddress=" + emailAddress + '\''+
                ", mobileNumber='" + mobileNumber + '\'' +
                ", mobileNumberExtension='" + mobileNumberExtension + '\'' +
                ", additionalParameters='" + additionalParameters + '\'' +
                '}';
    }
}
