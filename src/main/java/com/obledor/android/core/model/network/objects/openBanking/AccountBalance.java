/*
 * Describes one balance of a bank account as an amount object, a type string and two timestamps,
 * each mapped from a camelCase JSON key. Instances are the elements of OpenBankingConsentAccount's
 * balance list.
 */
package com.obledor.android.core.model.network.objects.openBanking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding or
 * changing fields makes older serialized instances unreadable.
 */
public class AccountBalance implements Serializable {

    @SerializedName("balanceAmount")
    private AccountBalanceAmount balanceAmount;

    @SerializedName("balanceType")
    private String balanceType;

    /**
     * Parsed into java.util.Date, so the Gson instance in use must accept the server's date
     * format, or parsing of the whole response fails.
     */
    @SerializedName("referenceDate")
    private Date referenceDate;

    @SerializedName("lastChangeDateTime")
    private Date lastChangeDateTime;


    public AccountBalance(AccountBalanceAmount balanceAmount, String balanceType, Date referenceDate, Date lastChangeDateTime) {
        this.balanceAmount = balanceAmount;
        this.balanceType = balanceType;
        this.referenceDate = referenceDate;
        this.lastChangeDateTime = lastChangeDateTime;
    }

    public AccountBalanceAmount getBalanceAmount() {
        return balanceAmount;
    }

    public String getBalanceType() {
        return balanceType;
    }

    /**
     * Returns the stored Date itself, so changing it through the caller changes this balance too.
     */
    public Date getLastChangeDateTime() {
        return lastChangeDateTime;
    }

    public Date getReferenceDate() {
        return referenceDate;
    }

    public void setBalanceAmount(AccountBalanceAmount balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public void setLastChangeDateTime(Date lastChangeDateTime) {
        this.lastChangeDateTime = lastChangeDateTime;
    }

    public void setReferenceDate(Date referenceDate) {
        this.referenceDate = referenceDate;
    }


    @Override
    public String toString() {
        return "AccountBalance{" +
                "balanceAmount=" + balanceAmount +
                ", balanceType='" + balanceType + '\'' +
                ", referenceDate=" + referenceDate +
                ", lastChangeDateTime=" + lastChangeDateTime +
                '}';
    }

}
