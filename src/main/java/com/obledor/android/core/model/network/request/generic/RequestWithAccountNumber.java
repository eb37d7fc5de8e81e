/*
 * A general body whose only own field is an account number, written by Gson as "AccountNumber";
 * the extended properties go to the superclass constructor.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that names one account by its number.
 */
public class RequestWithAccountNumber extends RequestObject {

    @SerializedName("AccountNumber")
    private String accountNumber;

    public RequestWithAccountNumber(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }

    /**
     * Shows the account number alone, without the superclass fields.
     */
    @Override
    public String toString() {
        return "RequestWithAccountNumber{" +
                "accountNumber=" + accountNumber +
                '}';
    }
}
