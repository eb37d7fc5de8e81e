/*
 * Carries one balance entry for an account: an amount object, a type string, a reference date and
 * a last-change timestamp, each mapped from the JSON key in its SerializedName. The amount is a
 * nested TransactionAmount, the same type Transaction uses for its money value, so both are read
 * the same way.
 */
package com.obledor.android.core.model.network.objects.openBanking.details;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountBalance implements Serializable {

    @SerializedName("balanceAmount")
    private TransactionAmount balanceAmount;
    /**
     * Kept as a plain string, so any value the server sends is accepted without checking.
     */
    @SerializedName("balanceType")
    private String balanceType;
    @SerializedName("referenceDate")
    private String referenceDate;
    /**
     * Both dates stay strings as delivered; comparing or sorting them needs parsing outside this
     * class.
     */
    @SerializedName("lastChangeDateTime")
    private String lastChangeDateTime;

    /**
     * Takes the four values in field order; none is checked, so any may be null.
     */
    public AccountBalance(TransactionAmount balanceAmount, String balanceType, String referenceDate, String lastChangeDateTime) {
        this.balanceAmount = balanceAmount;
        this.balanceType = balanceType;
        this.referenceDate = referenceDate;
        this.lastChangeDateTime = lastChangeDateTime;
    }

    public TransactionAmount getBalanceAmount() {
        return balanceAmount;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getLastChangeDateTime() {
        return lastChangeDateTime;
    }

    public String getReferenceDate() {
        return referenceDate;
    }

    public void setBalanceAmount(TransactionAmount balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setLastChangeDateTime(String lastChangeDateTime) {
        this.lastChangeDateTime = lastChangeDateTime;
    }

    public void setReferenceDate(String referenceDate) {
        this.referenceDate = referenceDate;
    }

    @Override
    public String toString() {
        return "AccountBalance{" +
                "balanceAmount=" + balanceAmount +
                ", balanceType='" + balanceType + '\'' +
                ", referenceDate='" + referenceDate + '\'' +
                ", lastChangeDateTime='" + lastChangeDateTime + '\'' +
                '}';
    }
}
