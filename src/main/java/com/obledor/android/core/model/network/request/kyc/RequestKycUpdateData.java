/*
 * Holds the contact and address details sent in a KYC update request, plus the extended-property
 * list handed to RequestObject through the constructor. Gson writes each field under the JSON key
 * named in its @SerializedName annotation, so those strings form the request body rather than the
 * Java field names. The getters and setters only read and replace single fields. toString prints
 * every field except the inherited properties.
 */
package com.obledor.android.core.model.network.request.kyc;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestKycUpdateData extends RequestObject {

    /**
     * The JSON keys below are what the server receives; renaming a Java field changes nothing on
     * the wire, but editing a key string changes the request body.
     */
    @SerializedName("Country")
    private String country;
    @SerializedName("FullCountryName")
    private String fullCountryName;
    @SerializedName("City")
    private String city;
    @SerializedName("PostCode")
    private String postCode;
    @SerializedName("FirstAddress")
    private String firstAddress;
    @SerializedName("SecondAddress")
    private String secondAddress;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Email")
    private String email;
    /**
     * InternationalCode and InternationalCodeId are kept as two separate strings, and nothing here
     * checks that they match each other or the phone value.
     */
    @SerializedName("InternationalCode")
    private String internationalCode;
    @SerializedName("InternationalCodeId")
    private String internationalCodeId;

    /**
     * Callers must pass email last, after internationalCode and internationalCodeId, even though
     * email is declared before them; all three are Strings, so mixing up the order still compiles
     * and sends the values under the wrong keys.
     */
    public RequestKycUpdateData(List<ExtendedPropertie> extendedProperties, String country, String fullCountryName, String city, String postCode, String firstAddress, String secondAddress, String phone, String internationalCode, String internationalCodeId, String email) {
        // The extended properties go to RequestObject before any field is set; no argument is
        // checked, so nulls are stored as given.
        super(extendedProperties);
        this.country = country;
        this.fullCountryName = fullCountryName;
        this.city = city;
        this.postCode = postCode;
        this.firstAddress = firstAddress;
        this.secondAddress = secondAddress;
        this.phone = phone;
        this.email = email;
        this.internationalCode = internationalCode;
        this.internationalCodeId = internationalCodeId;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstAddress() {
        return firstAddress;
    }

    public String getFullCountryName() {
        return fullCountryName;
    }

    public String getInternationalCode() {
        return internationalCode;
    }

    public String getInternationalCodeId() {
        return internationalCodeId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSecondAddress() {
        return secondAddress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstAddress(String firstAddress) {
        this.firstAddress = firstAddress;
    }

    public void setFullCountryName(String fullCountryName) {
        this.fullCountryName = fullCountryName;
    }

    public void setInternationalCode(String internationalCode) {
        this.internationalCode = internationalCode;
    }

    public void setInternationalCodeId(String internationalCodeId) {
        this.internationalCodeId = internationalCodeId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setSecondAddress(String secondAddress) {
        this.secondAddress = secondAddress;
    }

    /**
     * Fields are listed in declaration order, not constructor order, and a null field prints as
     * the word null inside quotes, for example city='null'.
     */
    @Override
    public String toString() {
        return "RequestKycUpdateData{" +
                "country='" + country + '\'' +
                ", fullCountryName='" + fullCountryName + '\'' +
                ", city='" + city + '\'' +
                ", postCode='" + postCode + '\'' +
                ", firstAddress='" + firstAddress + '\'' +
                ", secondAddress='" + secondAddress + '\'' +
                ", phone='" + phone + '\'' +
                ", internationalCode='" + internationalCode + '\'' +
                ", internationalCodeId='" + internationalCodeId + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
