/*
 * Carries a loan type identifier and a currency identifier, which Gson serializes under LoanTypeId
 * and CurrencyId, with the extended-property list passed to RequestObject. The class only stores,
 * exposes and prints these values.
 */
package com.obledor.android.core.model.network.request.loans.loanProducts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestLoanProducts extends RequestObject {

    private static final long serialVersionUID = -6955835477430511522L;
    @SerializedName("LoanTypeId")
    private String loanTypeId;
    @SerializedName("CurrencyId")
    private String currencyId;

    /**
     * Both identifiers are Strings in the order loanTypeId then currencyId, so swapping the
     * arguments still compiles and sends each value under the other key.
     */
    public RequestLoanProducts(List<ExtendedPropertie> extendedProperties, String loanTypeId, String currencyId) {
        super(extendedProperties);
        this.loanTypeId = loanTypeId;
        this.currencyId = currencyId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    /**
     * Leaves out the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestLoanProducts{" +
                "loanTypeId='" + loanTypeId + '\'' +
                ", currencyId='" + currencyId + '\'' +
                '}';
    }
}
