/*
 * Names a transaction type, a currency, an impact type and an account; the extended properties go
 * to the superclass, and Gson writes the four values under the annotated keys.
 */
package com.obledor.android.core.model.network.request.transactions;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body for the user's limits on one transaction type, currency and account.
 */
public class RequestUserTransactionLimits extends RequestObject {

    /**
     * Boxed, so null is accepted; the constructor checks none of the four values.
     */
    @SerializedName("TransactionId")
    private Integer transactionId;

    @SerializedName("Currency")
    private String currency;

    /**
     * A Byte, so only values from -128 to 127 fit; Gson writes it as a plain JSON number, so 3
     * becomes 3.
     */
    @SerializedName("AssetImpactTypeId")
    private Byte assetImpactTypeId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    public RequestUserTransactionLimits(List<ExtendedPropertie> extendedProperties, Integer transactionId, String currency, Byte assetImpactTypeId, String accountNumber) {
        super(extendedProperties);
        this.transactionId = transactionId;
        this.currency = currency;
        this.assetImpactTypeId = assetImpactTypeId;
        this.accountNumber = accountNumber;
    }

    @Override
    public String toString() {
        return "RequestUserTransactionLimits{" +
                "transactionId=" + transactionId +
                ", currency=" + currency +
                ", assetImpactTypeId=" + assetImpactTypeId +
                ", accountNumber=" + accountNumber +
                '}';
    }
}
