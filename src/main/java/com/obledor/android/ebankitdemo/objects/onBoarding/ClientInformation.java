/*
 * Carries a client's mobile number, email and phone-type details as a Gson-mapped object, with
 * each field bound to a capitalized JSON key. Unlike the other holders here it is neither
 * Serializable nor given a toString, so it cannot go through Java serialization and prints with
 * Object's default text.
 */
package com.obledor.android.ebankitdemo.objects.onBoarding;

import com.google.gson.annotations.SerializedName;

public class ClientInformation {

    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("EmailAddress")
    private String emailAddress;
    /**
     * The extension and its id are two independent String keys; nothing here checks that they
     * match each other.
     */
    @SerializedName("MobileNumberExtension")
    private String mobileNumberExtension;
    @SerializedName("MobileNumberExtensionId")
    private String mobileNumberExtensionId;
    /**
     * Boxed, so the value stays null when no number is set or the JSON has no "PhoneTypeId".
     */
    @SerializedName("PhoneTypeId")
    private Integer phoneTypeId;

    /**
     * Parameters follow the field order; four are Strings, so swapping two of them still compiles
     * without complaint.
     */
    public ClientInformation(String mobileNumber,
                             String emailAddress,
                             String mobileNumberExtension,
                             String mobileNumberExtensionId,
                             Integer phoneTypeId) {
        this.mobileNumber = mobileNumber;
        this.emailAddress = emailAddress;
        this.mobileNumberExtension = mobileNumberExtension;
        this.mobileNumberExtensionId = mobileNumberExtensionId;
        this.phoneTypeId = phoneTypeId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMobileNumberExtension() {
        return mobileNumberExtension;
    }

    public void setMobileNumberExtension(String mobileNumberExtension) {
        this.mobileNumberExtension = mobileNumberExtension;
    }

    public String getMobileNumberExtensionId() {
        return mobileNumberExtensionId;
    }

    public void setMobileNumberExtensionId(String mobileNumberExtensionId) {
        this.mobileNumberExtensionId = mobileNumberExtensionId;
    }

    public Integer getPhoneTypeId() {
        return phoneTypeId;
    }

    public void setPhoneTypeId(Integer phoneTypeId) {
        this.phoneTypeId = phoneTypeId;
    }
}
