/*
 * Models the server reply with a user's Kyc contact data: country, city, postal code, two address
 * lines, phone with its international code and code id, and email. Gson fills the inherited
 * envelope fields and the "Result" object, whose ten capitalised JSON keys map one to one onto
 * plain String fields in ResponseKycDataResult. The result object is mutable through setters, so
 * code that edits it changes what every holder of the same reference sees. Any field whose key is
 * absent from the JSON stays null, so callers building an address must check each part.
 */
package com.obledor.android.core.model.network.response.kyc;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseKycGetData extends ResponseObject {

    /**
     * Reads the JSON key "Result"; changing this string changes which member is parsed.
     */
    @SerializedName("Result")
    private ResponseKycDataResult result;

    /**
     * Unlike the settings responses, this uses the five-argument ResponseObject constructor, whose
     * order is errorObj, apiMessages, success, metaInfoObj, status; message, progress and security
     * token are not set here.
     */
    public ResponseKycGetData(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfoObj, String status, ResponseKycDataResult result) {
        super(errorObj, apiMessages, success, metaInfoObj, status);
        this.result = result;
    }

    public ResponseKycDataResult getResult() {
        return result;
    }

    public void setResult(ResponseKycDataResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseKycGetData {" +
                "result=" + result +
                "}";
    }

    /**
     * A non-static inner class, so manual construction needs an enclosing ResponseKycGetData, as
     * in outer.new ResponseKycDataResult(...).
     */
    public class ResponseKycDataResult extends ResponseResultObject {
        /**
         * Country and FullCountryName are two separate keys kept side by side; nothing here
         * derives one from the other, so both must be set when building or editing a result.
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
        /**
         * Phone, InternationalCode and InternationalCodeId are stored separately and never
         * combined here; a caller that needs a full number must join them itself.
         */
        @SerializedName("InternationalCode")
        private String internationalCode;
        @SerializedName("InternationalCodeId")
        private String internationalCodeId;
        @SerializedName("Email")
        private String email;

        /**
         * Takes ten String arguments in the order country, fullCountryName, city, postCode,
         * firstAddress, secondAddress, phone, internationalCode, internationalCodeId, email; since
         * all share one type, a misplaced argument compiles and silently lands in the wrong field.
         */
        public ResponseKycDataResult(List<ExtendedPropertie> extendedProperties, String country, String fullCountryName, String city, String postCode, String firstAddress, String secondAddress, String phone, String internationalCode, String internationalCodeId, String email) {
            super(extendedProperties);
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
            // Wraps each value in single quotes, so country "FR" prints country='FR' and an absent
            // one prints country='null', which reads the same as the literal string "null".
            return "ResponseKycDataResult{" +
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
}
