/*
 * Describes the final summary of an account opening, read from or written to JSON by Gson: an
 * approval flag plus address, chosen product and personal details. The nested classes are inner,
 * not static, so code outside must create them through an existing Conclusion instance. The
 * getters are read-only views.
 */
package com.obledor.android.ebankitdemo.objects.accountOpening;

import com.google.gson.annotations.SerializedName;

public class Conclusion {

    @SerializedName("AutomaticApproval")
    private boolean automaticApproval;

    @SerializedName("Address")
    private Address address;

    @SerializedName("ProductOffer")
    private ProductOffer productOffer;

    @SerializedName("PersonalInformation")
    private PersonalInformation personalInformation;

    /**
     * Leaves automaticApproval false; only the three nested parts are taken.
     */
    public Conclusion(Address address, ProductOffer productOffer, PersonalInformation personalInformation) {
        this.address = address;
        this.productOffer = productOffer;
        this.personalInformation = personalInformation;
    }

    public Address getAddress() {
        return address;
    }

    public ProductOffer getProductOffer() {
        return productOffer;
    }

    public PersonalInformation getPersonalInformation() {
        return personalInformation;
    }

    public boolean isAutomaticApproval() {
        return automaticApproval;
    }

    /**
     * Postal address; country has no constructor argument, so it is null unless filled from JSON.
     */
    public class Address {

        @SerializedName("PostCode")
        private String postCode;

        @SerializedName("StreetAddress")
        private String streetAddress;

        @SerializedName("TownCity")
        private String townCity;

        @SerializedName("Country")
        private String country;

        /**
         * Does not take a country, so getCountry returns null for objects built here.
         */
        public Address(String postCode, String streetAddress, String townCity) {
            this.postCode = postCode;
            this.streetAddress = streetAddress;
            this.townCity = townCity;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getStreetAddress() {
            return streetAddress;
        }

        public String getTownCity() {
            return townCity;
        }

        public String getCountry() {
            return country;
        }
    }

    /**
     * Wraps only the custom name given to the chosen product.
     */
    public class ProductOffer {

        @SerializedName("CustomName")
        private String customName;

        public ProductOffer(String customName) {
            this.customName = customName;
        }

        public String getCustomName() {
            return customName;
        }
    }

    /**
     * Holds the applicant's name, birth date and nationality as plain strings, with no format
     * checks.
     */
    public class PersonalInformation {

        @SerializedName("FirstName")
        private String firstName;

        @SerializedName("LastName")
        private String lastName;

        @SerializedName("BirthDate")
        private String birthDate;

        @SerializedName("Nationality")
        private String nationality;

        public PersonalInformation(String firstName, String lastName, String birthDate, String nationality) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.birthDate = birthDate;
            this.nationality = nationality;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getNationality() {
            return nationality;
        }
    }
}
