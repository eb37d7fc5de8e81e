package com.obledor.android.ebankitdemo.objects.accountOpening;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the personal information step of account opening; the birth date is text in the step's date format and the nationality a country abbreviation.
 */
public class PersonalInformation {

    /**
     * The JSON keys are set by these annotations, not by the field names.
     */
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("BirthDate")
    private String birthDate;
    @SerializedName("Nationality")
    private String nationality;

    /**
     * All four arguments are strings, so a swapped order still compiles. The order is first name,
     * last name, birth date, nationality.
     */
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
