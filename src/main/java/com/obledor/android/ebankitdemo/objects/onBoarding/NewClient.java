package com.obledor.android.ebankitdemo.objects.onBoarding;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson body of the identity document step of onboarding: the id card or passport number, with the other left empty, and the document type id.
 */
public class NewClient implements Serializable {

    @SerializedName("IdNumber")
    private String idNumber;
    /**
     * An int, so Gson always writes it, as 0 when no type was given.
     */
    @SerializedName("DocumentType")
    private int documentType;
    @SerializedName("PassportNumber")
    private String passportNumber;

    /**
     * The order is id number, document type, passport number. The two strings can be swapped
     * without a compile error.
     */
    public NewClient(String idNumber, int documentType, String passportNumber) {
        this.idNumber = idNumber;
        this.documentType = documentType;
        this.passportNumber = passportNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPassportNumber() {
        return passportNumber;
    }
}
