/*
 * Wraps one payment-frequency grid identifier, which Gson serializes under the key
 * PaymentFrequencyGridId, together with the extended-property list handed to RequestObject. The
 * class only stores, exposes and prints that value.
 */
package com.obledor.android.core.model.network.request.loans.loanPaymentFrequencies;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestLoanPaymentFrequencies extends RequestObject {

    private static final long serialVersionUID = -7125451663921989715L;
    @SerializedName("PaymentFrequencyGridId")
    private String paymentFrequencyGridId;

    /**
     * The identifier is stored unchecked, so a null or empty string is passed on unchanged.
     */
    public RequestLoanPaymentFrequencies(List<ExtendedPropertie> extendedProperties, String paymentFrequencyGridId) {
        super(extendedProperties);
        this.paymentFrequencyGridId = paymentFrequencyGridId;
    }

    public String getPaymentFrequencyGridId() {
        return paymentFrequencyGridId;
    }

    public void setPaymentFrequencyGridId(String paymentFrequencyGridId) {
        this.paymentFrequencyGridId = paymentFrequencyGridId;
    }

    /**
     * Prints only the grid identifier and leaves out the inherited properties.
     */
    @Override
    public String toString() {
        return "RequestLoanPaymentFrequencies{" +
                "paymentFrequencyGridId='" + paymentFrequencyGridId + '\'' +
                '}';
    }
}
