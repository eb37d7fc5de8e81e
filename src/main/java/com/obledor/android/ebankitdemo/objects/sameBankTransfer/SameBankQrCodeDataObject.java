/*
 * Holds the four text fields that go into or come out of a same bank transfer QR code, under the
 * JSON keys of its SerializedName annotations. It is Serializable, so the whole object can go
 * through Java serialization.
 */
package com.obledor.android.ebankitdemo.objects.sameBankTransfer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data of a same bank transfer QR code: the account to pay, and the currency, description and
 * amount of the payment.
 */
public class SameBankQrCodeDataObject implements Serializable {

    /**
     * The fields have package access rather than private, so classes in this package can read them
     * directly as well as through the getters.
     */
    @SerializedName("AccountNumber")
    String accountNumber;
    @SerializedName("Currency")
    String currency;
    @SerializedName("PaymentDescription")
    String paymentDescription;
    /**
     * The amount stays text exactly as it was stored. Nothing here parses it into a number, so its
     * format is whatever the producer of the code wrote.
     */
    @SerializedName("PaymentAmount")
    String paymentAmount;

    public SameBankQrCodeDataObject(String accountNumber, String currency, String paymentDescription, String paymentAmount) {
        this.accountNumber = accountNumber;
        this.currency = currency;
        this.paymentDescription = paymentDescription;
        this.paymentAmount = paymentAmount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPaymentDescription() {
        return paymentDescription;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Prints every field in quotes, and a null field prints as null between the quotes.
     */
    @Override
    public String toString() {
        return "SameBankQrCodeDataObject{" +
                "accountNumber='" + accountNumber + '\'' +
                ", currency='" + currency + '\'' +
                ", paymentDescription='" + paymentDescription + '\'' +
                ", paymentAmount='" + paymentAmount + '\'' +
                '}';
    }
}
