/*
 * Request payload for opening a term deposit, with thirteen values that Gson writes under
 * capitalised JSON keys next to the extended properties passed to RequestObject. It can be filled
 * in one step from a NewTermDepositInput or from each value separately, and setters let callers
 * change any value afterwards. Amount, interest rate, reinforcement value and begin date travel as
 * strings, so their format is whatever the caller supplied. Lenght is a number and the two flags
 * are booleans.
 */
package com.obledor.android.core.model.network.request.savingProducts;

import com.obledor.android.core.model.input.savingConstitution.NewTermDepositInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestNewTermDeposit extends RequestObject {

    private static final long serialVersionUID = 675520754861103444L;

    /**
     * The JSON keys come from these annotations, not from the Java names. Renaming a field leaves
     * the sent key unchanged, while editing an annotation value changes it.
     */
    @SerializedName("TermDepositProductId")
    private String termDepositProductId;

    @SerializedName("TermDepositProductDescription")
    private String termDepositProductDescription;

    @SerializedName("CurrentAccountNumber")
    private String currentAccountNumber;

    /**
     * Kept as text, so no rounding or number formatting happens here: "1000.50" is sent exactly as
     * "1000.50".
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("Currency")
    private String currency;

    /**
     * This Integer, like the Booleans below, is boxed, so it can be null when the caller leaves it
     * unset.
     */
    @SerializedName("Lenght")
    private Integer lenght;

    @SerializedName("LenghtTypeId")
    private String lenghtTypeId;

    @SerializedName("MaturityTypeId")
    private String maturityTypeId;

    @SerializedName("AutoRenewal")
    private Boolean autoRenewal;

    @SerializedName("BeginDate")
    private String beginDate;

    @SerializedName("CapitalizeInterest")
    private Boolean capitalizeInterest;

    @SerializedName("InterestRate")
    private String interestRate;

    @SerializedName("MonthlyReinforcementValue")
    private String monthlyReinforcementValue;


    /**
     * Copies each value from the input by reference. The input must not be null, because
     * input.getExtendedProperties() is evaluated first to feed the super constructor and would
     * throw a NullPointerException. Setters called on this request later reassign its own fields
     * and do not touch the input's.
     */
    public RequestNewTermDeposit(NewTermDepositInput input) {
        super(input.getExtendedProperties());

        this.termDepositProductId = input.getTermDepositProductId();
        this.termDepositProductDescription = input.getTermDepositProductDescription();
        this.currentAccountNumber = input.getCurrentAccountNumber();
        this.amount = input.getAmount();
        this.currency = input.getCurrency();
        this.lenght = input.getLenght();
        this.lenghtTypeId = input.getLenghtTypeId();
        this.maturityTypeId = input.getMaturityTypeId();
        this.autoRenewal = input.getAutoRenewal();
        this.beginDate = input.getBeginDate();
        this.capitalizeInterest = input.getCapitalizeInterest();
        this.interestRate = input.getInterestRate();
        this.monthlyReinforcementValue = input.getMonthlyReinforcementValue();
    }

    /**
     * Takes the same thirteen values in declaration order, with the extended properties last
     * rather than first as in RequestCustomerInterestRates. With so many adjacent String
     * parameters, two swapped arguments still compile.
     */
    public RequestNewTermDeposit(String termDepositProductId, String termDepositProductDescription,
                                 String currentAccountNumber, String amount, String currency, Integer lenght,
                                 String lenghtTypeId, String maturityTypeId, Boolean autoRenewal, String beginDate,
                                 Boolean capitalizeInterest, String interestRate, String monthlyReinforcementValue,
                                 List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.termDepositProductId = termDepositProductId;
        this.termDepositProductDescription = termDepositProductDescription;
        this.currentAccountNumber = currentAccountNumber;
        this.amount = amount;
        this.currency = currency;
        this.lenght = lenght;
        this.lenghtTypeId = lenghtTypeId;
        this.maturityTypeId = maturityTypeId;
        this.autoRenewal = autoRenewal;
        this.beginDate = beginDate;
        this.capitalizeInterest = capitalizeInterest;
        this.interestRate = interestRate;
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }


    /**
     * The getters and setters below read and write the fields directly, with no validation. Gson
     * reads fields by reflection, so these accessors are not what puts values into the JSON.
     */
    public String getAmount() {
        return amount;
    }

    public Boolean getAutoRenewal() {
        return autoRenewal;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public Boolean getCapitalizeInterest() {
        return capitalizeInterest;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrentAccountNumber() {
        return currentAccountNumber;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public Integer getLenght() {
        return lenght;
    }

    public String getLenghtTypeId() {
        return lenghtTypeId;
    }

    public String getMaturityTypeId() {
        return maturityTypeId;
    }

    public String getMonthlyReinforcementValue() {
        return monthlyReinforcementValue;
    }

    public String getTermDepositProductDescription() {
        return termDepositProductDescription;
    }

    public String getTermDepositProductId() {
        return termDepositProductId;
    }


    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAutoRenewal(Boolean autoRenewal) {
        this.autoRenewal = autoRenewal;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCapitalizeInterest(Boolean capitalizeInterest) {
        this.capitalizeInterest = capitalizeInterest;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentAccountNumber(String currentAccountNumber) {
        this.currentAccountNumber = currentAccountNumber;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLenght(Integer lenght) {
        this.lenght = lenght;
    }

    public void setLenghtTypeId(String lenghtTypeId) {
        this.lenghtTypeId = lenghtTypeId;
    }

    public void setMaturityTypeId(String maturityTypeId) {
        this.maturityTypeId = maturityTypeId;
    }

    public void setMonthlyReinforcementValue(String monthlyReinforcementValue) {
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    public void setTermDepositProductDescription(String termDepositProductDescription) {
        this.termDepositProductDescription = termDepositProductDescription;
    }

    public void setTermDepositProductId(String termDepositProductId) {
        this.termDepositProductId = termDepositProductId;
    }


    /**
     * Strings are wrapped in single quotes, but the Integer and Booleans are not. A missing amount
     * therefore prints amount='null', while a missing flag prints autoRenewal=null. The extended
     * properties are not part of this text.
     */
    @Override
    public String toString() {
        return "RequestNewTermDeposit{" +
                "termDepositProductId='" + termDepositProductId + '\'' +
                ", termDepositProductDescription='" + termDepositProductDescription + '\'' +
                ", currentAccountNumber='" + currentAccountNumber + '\'' +
                ", amount='" + amount + '\'' +
                ", currency='" + currency + '\'' +
                ", lenght=" + lenght +
                ", lenghtTypeId='" + lenghtTypeId + '\'' +
                ", maturityTypeId='" + maturityTypeId + '\'' +
                ", autoRenewal=" + autoRenewal +
                ", beginDate='" + beginDate + '\'' +
                ", capitalizeInterest=" + capitalizeInterest +
                ", interestRate='" + interestRate + '\'' +
                ", monthlyReinforcementValue='" + monthlyReinforcementValue + '\'' +
                '}';
    }
}
