/*
 * Same shape as the loan details body: one account number under "AccountNumber", with the extended
 * properties passed to the superclass.
 */
package com.obledor.android.core.model.network.request.loans;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for the payments plan of one loan account.
 */
public class RequestLoansPaymentsPlan extends RequestObject {

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The superclass gets the extended properties first, then the number is stored; neither value
     * is checked.
     */
    public RequestLoansPaymentsPlan(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }

    @Override
    public String toString() {
        return "RequestLoansPaymentsPlan{" +
                "accountNumber=" + accountNumber +
                '}';
    }
}
