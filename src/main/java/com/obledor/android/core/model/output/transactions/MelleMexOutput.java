/*
 * Builds a transaction result from a ResponseMelleMex. The base class first reads the response
 * envelope; then, if a result is present, its price, taxes, expenditure, committees, other debits,
 * taxes currency, operation id and extended properties are copied over. All amounts stay strings
 * exactly as received.
 */
package com.obledor.android.core.model.output.transactions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.cheques.ResponseMelleMex;

import java.util.ArrayList;
import java.util.List;

public class MelleMexOutput extends BaseTransactionOutput {

    private String price;
    private String taxes;
    private String expenditure;
    private String committees;
    private String otherDebits;
    private String taxesCurrency;
    /**
     * The operation id from the result body. It is kept apart from the envelope's operationId held
     * by BaseTransactionOutput; the two come from different getters and are never reconciled.
     */
    private String melleMexOperationId;

    /**
     * Starts as an empty list, because this initializer runs after the super call and before the
     * constructor body. With a null result the getter returns that empty list; a present result
     * replaces it with its own list, which may be null.
     */
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    public MelleMexOutput(ResponseMelleMex responseMelleMex) {
        super(responseMelleMex);
        if (responseMelleMex.getResult() != null) {
            this.price = responseMelleMex.getResult().getPrice();
            this.taxes = responseMelleMex.getResult().getTaxes();
            this.expenditure = responseMelleMex.getResult().getExpenditure();
            this.committees = responseMelleMex.getResult().getCommittees();
            this.otherDebits = responseMelleMex.getResult().getOtherDebits();
            this.taxesCurrency = responseMelleMex.getResult().getTaxesCurrency();
            this.melleMexOperationId = responseMelleMex.getResult().getOperationId();
            this.extendedProperties = responseMelleMex.getResult().getExtendedProperties();
        }
    }

    public String getCommittees() {
        return committees;
    }

    public String getExpenditure() {
        return expenditure;
    }

    /**
     * Overrides the base accessor, so calls made through a BaseOutput reference also see this
     * class's list.
     */
    @Override
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getOtherDebits() {
        return otherDebits;
    }

    public String getPrice() {
        return price;
    }

    public String getMelleMexOperationId() {
        return melleMexOperationId;
    }

    public String getTaxes() {
        return taxes;
    }

    public String getTaxesCurrency() {
        return taxesCurrency;
    }

    public void setCommittees(String committees) {
        this.committees = committees;
    }

    public void setExpenditure(String expenditure) {
        this.expenditure = expenditure;
    }

    @Override
    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setOtherDebits(String otherDebits) {
        this.otherDebits = otherDebits;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMelleMexOperationId(String melleMexOperationId) {
        this.melleMexOperationId = melleMexOperationId;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public void setTaxesCurrency(String taxesCurrency) {
        this.taxesCurrency = taxesCurrency;
    }
}
