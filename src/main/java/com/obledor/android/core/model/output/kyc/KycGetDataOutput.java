/*
 * Holds contact and address details together with the base error, status, extended properties and
 * headers: country, full country name, city, postcode, two address lines, phone with its
 * international code and id, and email. Values arrive either through the all-argument constructor
 * or are copied from a ResponseKycGetData, one field per getter of its nested result. Getters and
 * setters only read and write these ten strings, with no validation or formatting. The class adds
 * no toString of its own.
 */
package com.obledor.android.core.model.output.kyc;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.kyc.ResponseKycGetData;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class KycGetDataOutput extends BaseOutput {

    private String country;
    private String fullCountryName;
    private String city;
    private String postCode;
    private String firstAddress;
    private String secondAddress;
    private String phone;
    private String internationalCode;
    /**
     * Kept apart from internationalCode; both are taken straight from the response with no check
     * that they agree.
     */
    private String internationalCodeId;
    private String email;

    /**
     * Argument order matters because all ten detail values are Strings, so swapping two, such as
     * phone and internationalCode, compiles and silently stores them in the wrong fields.
     */
    public KycGetDataOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties,
                            HashMap<String, List<String>> headers, String country, String fullCountryName, String city,
                            String postCode, String firstAddress, String secondAddress, String phone,
                            String internationalCode, String internationalCodeId, String email) {
        super(error, status, extendedProperties, headers);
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

    public KycGetDataOutput(ResponseKycGetData kycGetData) {
        // A null response is tolerated and leaves every detail field null, since none has an
        // initializer. The base state is then whatever the no-argument BaseOutput constructor
        // sets.
        if (kycGetData != null) {
            setBaseError(kycGetData.getError());
            setBaseStatus(kycGetData.getStatus());
            // From here on getResult() must be non-null. It is read again below into a local, so
            // the ten copies share one lookup.
            setExtendedProperties(kycGetData.getResult().getExtendedProperties());
            setHeaders(kycGetData.getHeaders());

            ResponseKycGetData.ResponseKycDataResult result = kycGetData.getResult();

            // Copies are one to one by name, so, for example, result.getPostCode() lands in
            // postCode; a null from any getter is stored as is.
            country = result.getCountry();
            fullCountryName = result.getFullCountryName();
            city = result.getCity();
            postCode = result.getPostCode();
            firstAddress = result.getFirstAddress();
            secondAddress = result.getSecondAddress();
            phone = result.getPhone();
            internationalCode = result.getInternationalCode();
            internationalCodeId = result.getInternationalCodeId();
            email = result.getEmail();
        }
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
}
