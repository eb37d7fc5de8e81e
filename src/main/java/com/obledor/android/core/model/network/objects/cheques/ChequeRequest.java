/*
 * Carries the cost breakdown the server returns for a cheque book request: price, taxes,
 * expenditure, committees, other debits, the currency for the taxes and an operation id, together
 * with extended properties. Every amount stays a string exactly as received, so no totals are
 * computed here. Callers that parse the amounts must handle number formats and nulls themselves.
 * Gson fills each field from its SerializedName key, and the fixed serialVersionUID keeps
 * Java-serialized copies readable while the fields stay compatible.
 */
package com.obledor.android.core.model.network.objects.cheques;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChequeRequest implements Serializable {

    private static final long serialVersionUID = 5649254208573385231L;

    @SerializedName("Price")
    private String price;

    @SerializedName("Taxes")
    private String taxes;

    @SerializedName("Expenditure")
    private String expenditure;

    @SerializedName("Committees")
    private String committees;

    @SerializedName("OtherDebits")
    private String otherDebits;

    @SerializedName("TaxesCurrency")
    private String taxesCurrency;

    @SerializedName("OperationId")
    private String operationId;

    /**
     * Gson builds this class without calling a constructor, since none takes no arguments, so the
     * empty-list initializer never runs for parsed objects and a missing key leaves null; objects
     * made through the constructor get whatever list is passed.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * Takes every field in declaration order and keeps the list reference as given, so later
     * changes the caller makes to that list show up here.
     */
    public ChequeRequest(String price, String taxes, String expenditure, String committees, String otherDebits, String taxesCurrency, String operationId, List<ExtendedPropertie> extendedProperties) {
        this.price = price;
        this.taxes = taxes;
        this.expenditure = expenditure;
        this.committees = committees;
        this.otherDebits = otherDebits;
        this.taxesCurrency = taxesCurrency;
        this.operationId = operationId;
        this.extendedProperties = extendedProperties;
    }

    public String getCommittees() {
        return committees;
    }

    public String getExpenditure() {
        return expenditure;
    }

    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOtherDebits() {
        return otherDebits;
    }

    public String getPrice() {
        return price;
    }

    public String getTaxes() {
        return taxes;
    }

    /**
     * Only the taxes carry their own currency field; the other amounts have none in this class.
     */
    public String getTaxesCurrency() {
        return taxesCurrency;
    }

    public void setCommittees(String committees) {
        this.committees = committees;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOtherDebits(String otherDebits) {
        this.otherDebits = otherDebits;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public void setTaxesCurrency(String taxesCurrency) {
        this.taxesCurrency = taxesCurrency;
    }

    @Override
    public String toString() {
        return "ChequeRequest{" +
                "price='" + price + '\'' +
                ", taxes='" + taxes + '\'' +
                ", expenditure='" + expenditure + '\'' +
                ", committees='" + committees + '\'' +
                ", otherDebits='" + otherDebits + '\'' +
                ", taxesCurrency='" + taxesCurrency + '\'' +
                ", operationId='" + operationId + '\'' +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
