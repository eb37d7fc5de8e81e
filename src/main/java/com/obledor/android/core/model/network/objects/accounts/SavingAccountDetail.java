/*
 * Holds the saving-specific detail of an account read from JSON through Gson, which GenericAccount
 * fills from its SavingAccountDetail key. Money amounts, rates and dates stay as strings, counts
 * and codes are boxed Integers, and the two flags are boxed Booleans. Any of these may be null,
 * and the class only stores and returns them.
 */
package com.obledor.android.core.model.network.objects.accounts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Being Serializable lets this object be written as part of a GenericAccount. Its field types
 * (String, Integer and Boolean) are all serializable, so its own contents never make writing fail.
 */
public class SavingAccountDetail implements Serializable {

    private static final long serialVersionUID = -1714574377668542880L;
    @SerializedName("TermDepositId")
    private String TermDepositId;
    @SerializedName("TermDepositProductId")
    private String TermDepositProductId;
    @SerializedName("AccountNumber")
    private String AccountNumber;
    @SerializedName("CurrentAccountNumber")
    private String CurrentAccountNumber;
    @SerializedName("StartingValue")
    private String StartingValue;
    /**
     * For boxed Integer fields like this one, a fractional or out-of-int-range JSON number makes
     * Gson reject the whole parse. A missing key leaves the field null.
     */
    @SerializedName("Lenght")
    private Integer Lenght;
    @SerializedName("LenghtType")
    private Integer LenghtType;
    /**
     * This is a boxed Boolean, so an absent value is null, not false, and unboxing it in a
     * condition throws NullPointerException.
     */
    @SerializedName("AutoRenewal")
    private Boolean AutoRenewal;
    @SerializedName("MaturityType")
    private Integer MaturityType;
    @SerializedName("BeginDate")
    private String BeginDate;
    @SerializedName("RenewalDate")
    private String RenewalDate;
    @SerializedName("SettlementDays")
    private Integer SettlementDays;
    @SerializedName("CapitalizeInterest")
    private Boolean CapitalizeInterest;
    /**
     * ProfitBeforeTaxes, Taxes and ProfitAfterTaxes are read from separate keys and stored as
     * given. The class never checks that the profit before taxes minus the taxes equals the profit
     * after taxes.
     */
    @SerializedName("ProfitBeforeTaxes")
    private String ProfitBeforeTaxes;
    @SerializedName("Taxes")
    private String Taxes;
    @SerializedName("ProfitAfterTaxes")
    private String ProfitAfterTaxes;
    /**
     * Both rates are strings taken verbatim, so callers must parse them and cannot rely on this
     * class for any numeric format.
     */
    @SerializedName("InterestRate")
    private String InterestRate;
    @SerializedName("EfectiveInterestRate")
    private String EfectiveInterestRate;
    /**
     * Stored as an independent string next to BeginDate and RenewalDate; nothing here computes it
     * from the length fields.
     */
    @SerializedName("NextMaturityDate")
    private String NextMaturityDate;

    /**
     * Takes nineteen parameters by position: thirteen Strings, four Integers and two Booleans.
     * Swapping two arguments of the same type compiles silently, and every value is stored as
     * given.
     */
    public SavingAccountDetail(String termDepositId, String termDepositProductId, String accountNumber, String currentAccountNumber, String startingValue, Integer lenght, Integer lenghtType, Boolean autoRenewal, Integer maturityType, String beginDate, String renewalDate, Integer settlementDays, Boolean capitalizeInterest, String profitBeforeTaxes, String taxes, String profitAfterTaxes, String interestRate, String efectiveInterestRate, String nextMaturityDate) {
        TermDepositId = termDepositId;
        TermDepositProductId = termDepositProductId;
        AccountNumber = accountNumber;
        CurrentAccountNumber = currentAccountNumber;
        StartingValue = startingValue;
        Lenght = lenght;
        LenghtType = lenghtType;
        AutoRenewal = autoRenewal;
        MaturityType = maturityType;
        BeginDate = beginDate;
        RenewalDate = renewalDate;
        SettlementDays = settlementDays;
        CapitalizeInterest = capitalizeInterest;
        ProfitBeforeTaxes = profitBeforeTaxes;
        Taxes = taxes;
        ProfitAfterTaxes = profitAfterTaxes;
        InterestRate = interestRate;
        EfectiveInterestRate = efectiveInterestRate;
        NextMaturityDate = nextMaturityDate;
    }

    /**
     * Getters return the stored references. String, Integer and Boolean are immutable, so callers
     * can change this object only through the setters.
     */
    public String getAccountNumber() {
        return AccountNumber;
    }

    public Boolean getAutoRenewal() {
        return AutoRenewal;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public Boolean getCapitalizeInterest() {
        return CapitalizeInterest;
    }

    public String getCurrentAccountNumber() {
        return CurrentAccountNumber;
    }

    public String getEfectiveInterestRate() {
        return EfectiveInterestRate;
    }

    public String getInterestRate() {
        return InterestRate;
    }

    public Integer getLenght() {
        return Lenght;
    }

    public Integer getLenghtType() {
        return LenghtType;
    }

    public Integer getMaturityType() {
        return MaturityType;
    }

    public String getNextMaturityDate() {
        return NextMaturityDate;
    }

    public String getProfitAfterTaxes() {
        return ProfitAfterTaxes;
    }

    public String getProfitBeforeTaxes() {
        return ProfitBeforeTaxes;
    }

    public String getRenewalDate() {
        return RenewalDate;
    }

    public Integer getSettlementDays() {
        return SettlementDays;
    }

    public String getStartingValue() {
        return StartingValue;
    }

    public String getTaxes() {
        return Taxes;
    }

    public String getTermDepositId() {
        return TermDepositId;
    }

    public String getTermDepositProductId() {
        return TermDepositProductId;
    }

    /**
     * The setters store values without validation, so any value, null included, replaces the
     * previous one.
     */
    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setAutoRenewal(Boolean autoRenewal) {
        AutoRenewal = autoRenewal;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public void setCapitalizeInterest(Boolean capitalizeInterest) {
        CapitalizeInterest = capitalizeInterest;
    }

    public void setCurrentAccountNumber(String currentAccountNumber) {
        CurrentAccountNumber = currentAccountNumber;
    }

    public void setEfectiveInterestRate(String efectiveInterestRate) {
        EfectiveInterestRate = efectiveInterestRate;
    }

    public void setInterestRate(String interestRate) {
        InterestRate = interestRate;
    }

    public void setLenght(Integer lenght) {
        Lenght = lenght;
    }

    public void setLenghtType(Integer lenghtType) {
        LenghtType = lenghtType;
    }

    public void setMaturityType(Integer maturityType) {
        MaturityType = maturityType;
    }

    public void setNextMaturityDate(String nextMaturityDate) {
        NextMaturityDate = nextMaturityDate;
    }

    public void setProfitAfterTaxes(String profitAfterTaxes) {
        ProfitAfterTaxes = profitAfterTaxes;
    }

    public void setProfitBeforeTaxes(String profitBeforeTaxes) {
        ProfitBeforeTaxes = profitBeforeTaxes;
    }

    public void setRenewalDate(String renewalDate) {
        RenewalDate = renewalDate;
    }

    public void setSettlementDays(Integer settlementDays) {
        SettlementDays = settlementDays;
    }

    public void setStartingValue(String startingValue) {
        StartingValue = startingValue;
    }

    public void setTaxes(String taxes) {
        Taxes = taxes;
    }

    public void setTermDepositId(String termDepositId) {
        TermDepositId = termDepositId;
    }

    public void setTermDepositProductId(String termDepositProductId) {
        TermDepositProductId = termDepositProductId;
    }
}
