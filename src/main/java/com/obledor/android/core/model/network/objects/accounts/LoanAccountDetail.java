/*
 * Holds the loan-specific part of an account read from JSON through Gson, which GenericAccount
 * fills from its LoanAccountDetail key. Amounts, rates and dates are all kept as raw strings
 * without parsing, and each field has a plain getter and setter.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Being Serializable lets this object travel inside a serialized GenericAccount. Without it,
 * writing an account that holds this detail would throw NotSerializableException.
 */
public class LoanAccountDetail implements Serializable {

    private static final long serialVersionUID = -1714574377668542880L;
    @SerializedName("LoandId")
    private String LoandId;
    @SerializedName("StartingValue")
    private String StartingValue;
    @SerializedName("RemainingValue")
    private String RemainingValue;
    @SerializedName("Rate")
    private String Rate;
    /**
     * Dates are plain strings in whatever format the server sends, so comparing or ordering them
     * requires the caller to parse them first.
     */
    @SerializedName("StartDate")
    private String StartDate;
    @SerializedName("EndDate")
    private String EndDate;
    @SerializedName("NextPaymentDate")
    private String NextPaymentDate;
    @SerializedName("NextPaymentValue")
    private String NextPaymentValue;
    @SerializedName("LastPaymentDate")
    private String LastPaymentDate;
    @SerializedName("IrregularCapital")
    private String IrregularCapital;
    @SerializedName("UnpaidInterest")
    private String UnpaidInterest;
    @SerializedName("RemainingBalance")
    private String RemainingBalance;
    /**
     * The constructor argument overwrites this empty list, so the field ends up null when null is
     * passed.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> ExtendedProperties = new ArrayList<>();

    /**
     * Twelve of the thirteen parameters are Strings taken by position, so two swapped arguments
     * still compile. Each value is stored as given, with no checks.
     */
    public LoanAccountDetail(String loandId, String startingValue, String remainingValue, String rate, String startDate, String endDate, String nextPaymentDate, String nextPaymentValue, String lastPaymentDate, String irregularCapital, String unpaidInterest, String remainingBalance, List<ExtendedPropertie> extendedProperties) {
        LoandId = loandId;
        StartingValue = startingValue;
        RemainingValue = remainingValue;
        Rate = rate;
        StartDate = startDate;
        EndDate = endDate;
        NextPaymentDate = nextPaymentDate;
        NextPaymentValue = nextPaymentValue;
        LastPaymentDate = lastPaymentDate;
        IrregularCapital = irregularCapital;
        UnpaidInterest = unpaidInterest;
        RemainingBalance = remainingBalance;
        ExtendedProperties = extendedProperties;
    }

    public String getEndDate() {
        return EndDate;
    }

    /**
     * Returns the live list, so changes made through it show up in this object.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return ExtendedProperties;
    }

    public String getIrregularCapital() {
        return IrregularCapital;
    }

    public String getLastPaymentDate() {
        return LastPaymentDate;
    }

    public String getLoandId() {
        return LoandId;
    }

    public String getNextPaymentDate() {
        return NextPaymentDate;
    }

    public String getNextPaymentValue() {
        return NextPaymentValue;
    }

    public String getRate() {
        return Rate;
    }

    /**
     * RemainingBalance and RemainingValue come from separate keys and are stored independently;
     * nothing here derives one from the other.
     */
    public String getRemainingBalance() {
        return RemainingBalance;
    }

    public String getRemainingValue() {
        return RemainingValue;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStartingValue() {
        return StartingValue;
    }

    public String getUnpaidInterest() {
        return UnpaidInterest;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        ExtendedProperties = extendedProperties;
    }

    public void setIrregularCapital(String irregularCapital) {
        IrregularCapital = irregularCapital;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        LastPaymentDate = lastPaymentDate;
    }

    public void setLoandId(String loandId) {
        LoandId = loandId;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        NextPaymentDate = nextPaymentDate;
    }

    public void setNextPaymentValue(String nextPaymentValue) {
        NextPaymentValue = nextPaymentValue;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public void setRemainingBalance(String remainingBalance) {
        RemainingBalance = remainingBalance;
    }

    public void setRemainingValue(String remainingValue) {
        RemainingValue = remainingValue;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setStartingValue(String startingValue) {
        StartingValue = startingValue;
    }

    public void setUnpaidInterest(String unpaidInterest) {
        UnpaidInterest = unpaidInterest;
    }
}
