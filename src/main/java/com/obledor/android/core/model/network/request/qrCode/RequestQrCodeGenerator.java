/*
 * Holds the four values of a payment request; the constructor takes no extended properties, so the
 * superclass is built through its no-argument constructor. Getters return the stored values, and
 * Gson writes them under the annotated keys.
 */
package com.obledor.android.core.model.network.request.qrCode;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * The data of a payment request turned into a QR code (account, amount, currency, description).
 */
public class RequestQrCodeGenerator extends RequestObject {

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The amount is a String, so its decimal separator and number of digits are sent exactly as
     * the caller wrote them; for example "10.50" stays "10.50" and is not turned into 10.5.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("Description")
    private String description;

    public RequestQrCodeGenerator(String accountNumber, String amount, String currency, String description) {
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.currency = currency;
        this.description = description;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "RequestQrCodeGenerator{" +
                "accountNumber=" + accountNumber +
                ", amount=" + amount +
                ", currency=" + currency +
                ", description=" + description +
                '}';
    }
}
