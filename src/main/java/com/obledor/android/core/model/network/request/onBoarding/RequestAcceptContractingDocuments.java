/*
 * Collects the details a user submits when accepting contracting documents: credentials, contact
 * data, tax and branch identifiers, segment, document type, a registered flag and the list of
 * accepted documents. The class has no getters or setters, so the constructor is the only place
 * the fields are set. Gson reads the private fields reflectively to build the JSON.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestAcceptContractingDocuments extends RequestObject {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("mobileNumberExtension")
    private String mobileNumberExtension;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("name")
    private String name;

    @SerializedName("taxId")
    private String taxId;

    @SerializedName("branchId")
    private String branchId;

    /**
     * The Integer and Boolean fields are boxed so each one can be null, whereas a primitive would
     * always send a value.
     */
    @SerializedName("segmentId")
    private Integer segmentId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("docType")
    private Integer docType;

    @SerializedName("userRegisteredCore")
    private Boolean userRegisteredCore;

    @SerializedName("contractingDocuments")
    private List<String> contractingDocuments;

    /**
     * Arguments are matched by position, and many of them are consecutive Strings. Swapping, for
     * example, mobileNumber and mobileNumberExtension still compiles but sends each value under
     * the other's key.
     */
    public RequestAcceptContractingDocuments(List<ExtendedPropertie> extendedProperties, String username, String password, String mobileNumberExtension, String mobileNumber, String emailAddress, String name, String taxId, String branchId, Integer segmentId, String customerId, Integer docType, Boolean userRegisteredCore, List<String> contractingDocuments) {
        super(extendedProperties);
        this.username = username;
        this.password = password;
        this.mobileNumberExtension = mobileNumberExtension;
        this.mobileNumber = mobileNumber;
        this.emailAddress = emailAddress;
        this.name = name;
        this.taxId = taxId;
        this.branchId = branchId;
        this.segmentId = segmentId;
        this.customerId = customerId;
        this.docType = docType;
        this.userRegisteredCore = userRegisteredCore;
        this.contractingDocuments = contractingDocuments;
    }
}
