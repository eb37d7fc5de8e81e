/*
 * Describes a new term deposit to open as a transaction input, adding product, amount, term
 * length, maturity, renewal, start date, interest and monthly top-up fields to what
 * BaseTransactionInput holds. Currency and the debit account number are not stored here; they are
 * pushed into the base class through setCurrency and setAccountNumber. getCurrentAccountNumber and
 * setCurrentAccountNumber forward to that same inherited value. The long constructor passes
 * transaction metadata up to the base, the second passes only a schedule, and the third passes
 * only receiver values and leaves every field of this class null.
 */
package com.obledor.android.core.model.input.savingConstitution;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class NewTermDepositInput extends BaseTransactionInput {

    /**
     * The id and description identify the chosen product; in the second constructor the
     * description comes from a parameter named termDepositProductName.
     */
    private String termDepositProductId;
    private String termDepositProductDescription;
    /**
     * Amount, interest rate and monthly top-up are kept as strings, so no parsing, rounding or
     * range checks happen in this class.
     */
    private String amount;
    /**
     * Length count that is read together with lenghtTypeId; this class neither converts nor
     * validates the pair.
     */
    private Integer lenght;
    private String lenghtTypeId;
    private String maturityTypeId;
    private Boolean autoRenewal;
    /**
     * Start date held as a string rather than a Date, with no format enforced, unlike the Date
     * passed to the base class.
     */
    private String beginDate;
    private Boolean capitalizeInterest;
    private String interestRate;
    private String monthlyReinforcementValue;

    /**
     * Forwards ten arguments, from componentTag through date, to BaseTransactionInput in order,
     * then sets currency, account number and the local fields.
     */
    public NewTermDepositInput(Integer componentTag,
                               List<ExtendedPropertie> extendedProperties,
                               HashMap<String, String> extraProperties,
                               String credentialType,
                               String tokenValue,
                               ScheduleInput schedule,
                               String favoriteId,
                               String editCartId,
                               String operationId,
                               Date date,
                               String termDepositProductId,
                               String termDepositProductDescription,
                               String currentAccountNumber,
                               String amount,
                               String currency,
                               Integer lenght,
                               String lenghtTypeId,
                               String maturityTypeId,
                               Boolean autoRenewal,
                               String beginDate,
                               Boolean capitalizeInterest,
                               String interestRate,
                               String monthlyReinforcementValue) {
        super(componentTag, extendedProperties, extraProperties, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, date);

        // Runs after super because Java requires the superclass constructor first; the values go
        // into base-class state that getCurrentAccountNumber later reads back.
        setCurrency(currency);
        setAccountNumber(currentAccountNumber);

        this.termDepositProductId = termDepositProductId;
        this.termDepositProductDescription = termDepositProductDescription;
        this.amount = amount;
        this.lenght = lenght;
        this.lenghtTypeId = lenghtTypeId;
        this.maturityTypeId = maturityTypeId;
        this.autoRenewal = autoRenewal;
        this.beginDate = beginDate;
        this.capitalizeInterest = capitalizeInterest;
        this.interestRate = interestRate;
        this.monthlyReinforcementValue = monthlyReinforcementValue;
    }

    public NewTermDepositInput(String termDepositProductId, String termDepositProductName,
                               String currentAccountNumber, String amount,
                               String currency, Integer lenght, String lenghtTypeId,
                               String maturityTypeId, Boolean autoRenewal,
                               String beginDate, Boolean capitalizeInterest,
                               String interestRate,
                               String monthlyReinforcementValue, ScheduleInput schedule) {
        // Gives BaseTransactionInput only the schedule, so the other base values are whatever that
        // constructor sets, while the local fields, currency and account number are filled here.
        super(schedule);
        setCurrency(currency);
        setAccountNumber(currentAccountNumber);

        this.termDepositProductId = termDepositProductId;
        this.termDepositProductDescription = termDepositProductName;
        this.amount = amount;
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
     * Sets none of the deposit fields, so every getter of this class returns null until the
     * setters are used.
     */
    public NewTermDepositInput(List<ContactDetailValue> receiverValues) {
        super(receiverValues);
    }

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

    /**
     * Not a field of this class: reads the inherited account number, so it reflects whichever of
     * setAccountNumber or setCurrentAccountNumber ran last.
     */
    public String getCurrentAccountNumber() {
        return getAccountNumber();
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

    public void setCurrentAccountNumber(String currentAccountNumber) {
        setAccountNumber(currentAccountNumber);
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

    @Override
    public String toString() {
        // Lists only this class's fields, leaving out currency, account number and other base
        // values; strings are quoted, so amount "100" prints as amount='100', while lenght and the
        // Booleans print bare, as in lenght=12.
        return "NewTermDepositInput{" +
                "termDepositProductId='" + termDepositProductId + '\'' +
                ", termDepositProductDescription='" + termDepositProductDescription + '\'' +
                ", amount='" + amount + '\'' +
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
