/*
 * Asks whether a customer exists, based on an identity document. The id number, its type and a
 * passport number are stored as given and serialized under capitalized keys next to the parent's
 * extended properties. Nothing here requires any of them to be present, so a caller may pass null
 * for an identifier that doesn't apply.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestCheckCustomer extends RequestObject{

    /**
     * The JSON keys start with a capital letter as written in the annotations, while the Java
     * fields use lower camel case, so only the annotation string decides the wire name.
     */
    @SerializedName("IdNumber")
    private String idNumber;

    @SerializedName("IdType")
    private String idType;

    @SerializedName("PassportNumber")
    private String passportNumber;

    public RequestCheckCustomer(List<ExtendedPropertie> extendedProperties,
                                           String idNumber, String idType, String passportNumber) {
        super(extendedProperties);
        this.idNumber = idNumber;
        this.idType = idType;
        this.passportNumber = passportNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    @Override
    public String toString() {
        return "RequestCheckCustomer{" +
                "idNumber=" + idNumber +
                "\', idType=\'" + idType + '\'' +
                ", passportNumber=\'" + passportNumber + '\'' +
                '}';
    }
}
