/*
 * Holds the account shown in a widget as Gson reads it from the nested "WidgetAccount" JSON
 * object: name, number, balance, currency, a percentage flag with its value, a percentage amount
 * and a removed flag. InputPreLoginWidgets copies only the number, the flag and valueForPercentage
 * from it.
 */
package com.obledor.android.core.model.network.objects.widgets;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WidgetAccount implements Serializable {
    private static final long serialVersionUID = 633864313004826490L;
    @SerializedName("AccountName")
    private String accountName;
    @SerializedName("AccountNumber")
    private String accountNumber;
    /**
     * Boxed flag that may be null; unlike getRemoved, getPercentage passes a null value through
     * unchanged.
     */
    @SerializedName("IsPercentage")
    private Boolean isPercentage;
    @SerializedName("ValueForPercentage")
    private Double valueForPercentage;
    @SerializedName("Balance")
    private Double balance;
    /**
     * Written by the constructor and by setPercentage(Double) and printed by toString; no getter
     * reads it.
     */
    @SerializedName("Percentage")
    private Double percentage;
    @SerializedName("Currency")
    private String currency;
    @SerializedName("IsRemoved")
    private Boolean isRemoved;

    public WidgetAccount(String accountName, String accountNumber, Boolean isPercentage, Double valueForPercentage, Double balance,
                         Double percentage, String currency, Boolean isRemoved) {
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.isPercentage = isPercentage;
        this.valueForPercentage = valueForPercentage;
        this.balance = balance;
        this.percentage = percentage;
        this.currency = currency;
        this.isRemoved = isRemoved;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Double getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the isPercentage flag, not the percentage amount, even though the name suggests the
     * amount.
     */
    public Boolean getPercentage() {
        return isPercentage;
    }

    /**
     * Treats a missing flag as not removed: null gives false, otherwise the stored value, so the
     * result is never null and unboxing it cannot throw.
     */
    public Boolean getRemoved() {
        return isRemoved==null ? false : isRemoved;
    }

    public Double getValueForPercentage() {
        return valueForPercentage;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Two overloads share this name: a Boolean argument sets the isPercentage flag and a Double
     * sets the percentage amount; a bare null argument matches both, so it does not compile
     * without a cast.
     */
    public void setPercentage(Boolean percentage) {
        isPercentage = percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public void setRemoved(Boolean removed) {
        isRemoved = removed;
    }

    public void setValueForPercentage(Double valueForPercentage) {
        this.valueForPercentage = valueForPercentage;
    }

    /**
     * Prints all eight fields, including the raw isRemoved value, which may be null even though
     * getRemoved reports false for it.
     */
    @Override
    public String toString() {
        return "WidgetAccount{" +
                "accountName='" + accountName + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", isPercentage=" + isPercentage +
                ", valueForPercentage=" + valueForPercentage +
                ", balance=" + balance +
                ", percentage=" + percentage +
                ", currency='" + currency + '\'' +
                ", isRemoved=" + isRemoved +
                '}';
    }
}
