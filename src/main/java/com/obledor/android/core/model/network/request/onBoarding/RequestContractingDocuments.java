/*
 * Requests the contracting documents for a client. It sends the client number, name, email, mobile
 * number and a map of extra string parameters. The values are stored without validation after the
 * extended properties go to the parent request, and Gson maps each field to the key in its
 * annotation. Because the map is kept by reference, changing its entries through
 * getAdditionalParameters() also changes the body that will be sent.
 */
package com.obledor.android.core.model.network.request.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class RequestContractingDocuments extends RequestObject {

    @SerializedName("clientNumber")
    private String clientNumber;

    @SerializedName("name")
    private String name;

    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Gson serializes the map as a JSON object of string pairs; a null map follows the Gson
     * instance's null handling rather than becoming an empty object.
     */
    @SerializedName("additionalParameters")
    private Map<String, String> additionalParameters;

    /**
     * The four String arguments are positional and share one type, so passing them in a different
     * order compiles but puts each value under the wrong key.
     */
    public RequestContractingDocuments(List<ExtendedPropertie> extendedProperties,
                                       String clientNumber, String name, String emailAddress, String mobileNumber, Map<String, String> additionalParameters) {
        super(extendedProperties);
        this.clientNumber = clientNumber;
        this.name = name;
        this.emailAddress = emailAddress;
        this.mobileNumber = mobileNumber;
        this.additionalParameters = additionalParameters;
    }

    public Map<String, String> getAdditionalParameters() {
        return additionalParameters;
    }

    public String getClientNumber() {
        return clientNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public void setAdditionalParameters(Map<String, String> additionalParameters) {
        this.additionalParameters = additionalParameters;
    }

    public void setClientNumber(String clientNumber) {
        this.clientNumber = clientNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RequestContractingDocuments{" +
                "clientNumber='" + clientNumber + '\'' +
                ", name='" + name + '\'' +
                ", emailAddress='" + emailAddress + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", additionalParameters='" + additionalParameters + '\'' +
                '}';
    }
}
