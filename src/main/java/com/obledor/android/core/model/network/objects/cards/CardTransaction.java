/*
 * Holds one card transaction as read from JSON: an id, two dates, a description, an amount, a
 * currency and a type id, all as Strings, plus a list of ExtendedPropertie entries. Gson maps each
 * field through its @SerializedName key, and the class is Java-serializable with a fixed id. The
 * list passes by reference through the constructor, getter and setter and is never copied.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardTransaction implements Serializable {

    private static final long serialVersionUID = 4892337833101556878L;
    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("Date")
    private String date;

    @SerializedName("ValueDate")
    private String valueDate;

    @SerializedName("Description")
    private String description;

    /**
     * The amount is kept as text, so arithmetic or ordering needs parsing first. Compared as
     * strings, "10.00" sorts before "9.00".
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("TransactionTypeId")
    private String transactionTypeId;

    /**
     * The empty-list initializer runs only when a constructor runs, and the constructor then
     * replaces it with its argument, so passing null leaves the field null. Gson builds this class
     * without calling a constructor, so when the ExtendedProperties key is absent the field stays
     * null rather than empty.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> ExtendedProperties = new ArrayList<>();

    public CardTransaction(String transactionId, String date, String valueDate, String description, String amount, String currency, String transactionTypeId, List<ExtendedPropertie> extendedProperties) {
        this.transactionId = transactionId;
        this.date = date;
        this.valueDate = valueDate;
        this.description = description;
        this.amount = amount;
        this.currency = currency;
        this.transactionTypeId = transactionTypeId;
        // The field and parameter names differ only in the case of the first letter, so no this.
        // prefix is needed. The caller's list object itself is stored.
        ExtendedProperties = extendedProperties;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the stored list itself, so adding to or clearing it changes this transaction.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return ExtendedProperties;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionTypeId() {
        return transactionTypeId;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        ExtendedProperties = extendedProperties;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionTypeId(String transactionTypeId) {
        this.transactionTypeId = transactionTypeId;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    /**
     * The list prints through its own toString, which in turn prints each element; a null list
     * prints as ExtendedProperties=null.
     */
    @Override
    public String toString() {
        return "CardTransaction{" +
                "transactionId='" + transactionId + '\'' +
                ", date='" + date + '\'' +
                ", valueDate='" + valueDate + '\'' +
                ", description='" + description + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", transactionTypeId='" + transactionTypeId + '\'' +
                ", ExtendedProperties=" + ExtendedProperties +
                '}';
    }
}
