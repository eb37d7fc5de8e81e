/*
 * Holds address and contact data for a KYC update: country as both country and fullCountryName,
 * city, post code, two address lines, a phone with an international code and its id, and an email.
 * The long constructor also fills the parent's credential, token, schedule, favourite, edit cart,
 * progressive number and date values. The short one sets only component tag and extended
 * properties and leaves the rest to the parent's defaults. All ten fields are plain strings with
 * matching getters and setters and no checks.
 */
package com.obledor.android.core.model.input.kyc;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.List;

/**
 * KYC update request carrying address and contact data, built as a transaction so it can carry
 * the base transaction fields.
 */
public class KycInput extends BaseTransactionInput {

    /**
     * country and fullCountryName are set independently and nothing here keeps them consistent, so
     * a caller changing one should set the other too.
     */
    private String country;
    private String fullCountryName;
    private String city;
    private String postCode;
    /**
     * firstAddress and secondAddress are separate lines; an absent second line is stored exactly
     * as passed, whether null or empty.
     */
    private String firstAddress;
    private String secondAddress;
    /**
     * phone, internationalCode and internationalCodeId are stored separately and never combined in
     * this class.
     */
    private String phone;
    private String internationalCode;
    private String internationalCodeId;
    private String email;

    /**
     * In the long form, the first nine arguments go straight to the parent's transaction
     * constructor in order. Unlike the other inputs' header variants, this form takes no header
     * map.
     */
    public KycInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue,
                    ScheduleInput scheduleInput, String favoriteId, String editCartId, String progressiveNumber,
                    Date transactionDate, String country, String fullCountryName, String city, String postCode,
                    String firstAddress, String secondAddress, String phone, String internationalCode,
                    String internationalCodeId, String email) {
        super(componentTag, extendedProperties, credentialType, tokenValue, scheduleInput, favoriteId,
                editCartId, progressiveNumber, transactionDate);
        this.country = country;
        this.fullCountryName = fullCountryName;
        this.city = city;
        this.postCode = postCode;
        this.firstAddress = firstAddress;
        this.secondAddress = secondAddress;
        this.phone = phone;
        this.internationalCode = internationalCode;
        this.internationalCodeId = internationalCodeId;
        this.email = email;
    }

    /**
     * Short form for requests that need no credential or schedule values; it uses the parent's
     * two-argument constructor, so those transaction values are whatever the parent defaults them
     * to.
     */
    public KycInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String country, String fullCountryName,
                    String city, String postCode, String firstAddress, String secondAddress, String phone,
                    String internationalCode, String internationalCodeId, String email) {
        super(componentTag, extendedProperties);
        this.country = country;
        this.fullCountryName = fullCountryName;
        this.city = city;
        this.postCode = postCode;
        this.firstAddress = firstAddress;
        this.secondAddress = secondAddress;
        this.phone = phone;
        this.internationalCode = internationalCode;
        this.internationalCodeId = internationalCodeId;
        this.email = email;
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

    @Override
    public String toString() {
        // Prints the ten KYC fields only, each string quoted and a null shown as null; the
        // parent's transaction fields are left out.
        return "KycInput{" +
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
