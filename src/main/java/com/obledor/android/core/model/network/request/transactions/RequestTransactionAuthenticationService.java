/*
 * Carries a level flag, a transaction id and a map of transaction values; the constructor passes
 * the extended properties to the superclass and stores the rest for Gson to write under the
 * annotated keys.
 */
package com.obledor.android.core.model.network.request.transactions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Request body for the authentication a transaction needs, with the values that decide it.
 */
public class RequestTransactionAuthenticationService extends RequestObject {

    /**
     * A primitive boolean, so unlike the other fields it can never be null; the only constructor
     * always assigns it.
     */
    @SerializedName("TransactionLevel")
    private boolean transactionLevel;

    @SerializedName("TransactionId")
    private String transactionId;

    /**
     * Held by reference, not copied; each entry becomes one string member of a JSON object.
     */
    @SerializedName("TransactionData")
    private HashMap<String, String> transactionData;

    public RequestTransactionAuthenticationService(List<ExtendedPropertie> extendedProperties, boolean transactionLevel, String transactionId, HashMap<String, String> transactionData) {
        super(extendedProperties);
        this.transactionLevel = transactionLevel;
        this.transactionId = transactionId;
        this.transactionData = transactionData;
    }

    @Override
    public String toString() {
        return "RequestTransactionAuthenticationService{" +
                "transactionLevel=" + transactionLevel +
                ", transactionId=" + transactionId +
                ", transactionData=" + transactionData +
                '}';
    }
}
