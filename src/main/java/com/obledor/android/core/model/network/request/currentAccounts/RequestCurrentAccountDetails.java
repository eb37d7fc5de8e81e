/*
 * Body naming a current account by number: the constructor hands the extended properties to the
 * superclass and keeps the number, which Gson writes under "AccountNumber".
 */
package com.obledor.android.core.model.network.request.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for the details of one current account.
 */
public class RequestCurrentAccountDetails extends RequestObject {

    @SerializedName("AccountNumber")
    private String accountNumber;

    public RequestCurrentAccountDetails(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }

    /**
     * Only the account number is printed; nothing from the superclass appears in this text.
     */
    @Override
    public String toString() {
        return "RequestCurrentAccountDetails{" +
                "accountNumber=" + accountNumber +
                '}';
    }
}
