/*
 * Holds one payment entry of a loan schedule as exchanged in JSON, with Gson mapping each
 * capitalized key to a field through its SerializedName annotation. The amounts are boxed Float
 * values and the date is kept as a raw string, so no parsing or arithmetic happens here. Callers
 * read and write values through plain getters and setters. Each entry can carry its own list of
 * expense lines and a bag of extended properties, and the whole object, including those nested
 * objects, is Java-serializable so it can be passed between components.
 */
package com.obledor.android.core.model.network.objects.loans.draveRen;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DraveRenPayment implements Serializable {

    /**
     * Fixed version id, so Java serialization of an instance keeps matching after the class is
     * recompiled; changing it makes previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = 6026920573238511700L;

    @SerializedName("PaymentTypeId")
    private String paymentTypeId;

    @SerializedName("PaymentTypeDescription")
    private String paymentTypeDescription;

    /**
     * Boxed so that a missing JSON key stays null rather than becoming zero; unboxing a null value
     * into an int throws NullPointerException.
     */
    @SerializedName("InstallmentNumber")
    private Integer installmentNumber;

    /**
     * Single-precision boxed amount, null when absent; Float keeps about seven significant digits,
     * so a value such as 1234567.89 is stored and printed as 1234567.9.
     */
    @SerializedName("PaymentValue")
    private Float paymentValue;

    @SerializedName("PrincipalValue")
    private Float principalValue;

    @SerializedName("InterestValue")
    private Float interestValue;

    @SerializedName("TaxValue")
    private Float taxValue;

    @SerializedName("DebtValue")
    private Float debtValue;

    /**
     * Kept as the raw string from the payload; this class enforces no date format and parses
     * nothing.
     */
    @SerializedName("PaymentDate")
    private String paymentDate;

    @SerializedName("CurrencyId")
    private String currencyId;

    /**
     * Gson fills this list with LoanSetupExpenses items; the list is null when the key is absent
     * and may be empty.
     */
    @SerializedName("PaymentExpenses")
    private ArrayList<LoanSetupExpenses> paymentExpenses;

    @SerializedName("ExtendedProperties")
    private ExtendedPropertie extendedProperties;

    /**
     * Stores every argument as given, with no null checks and no copying, so the list passed in is
     * shared with the caller.
     */
    public DraveRenPayment(String paymentTypeId, String paymentTypeDescription, Integer installmentNumber, Float paymentValue, Float principalValue, Float interestValue, Float taxValue, Float debtValue, String paymentDate, String currencyId, ArrayList<LoanSetupExpenses> paymentExpenses, ExtendedPropertie extendedProperties) {
        this.paymentTypeId = paymentTypeId;
        this.paymentTypeDescription = paymentTypeDescription;
        this.installmentNumber = installmentNumber;
        this.paymentValue = paymentValue;
        this.principalValue = principalValue;
        this.interestValue = interestValue;
        this.taxValue = taxValue;
        this.debtValue = debtValue;
        this.paymentDate = paymentDate;
        this.currencyId = currencyId;
        this.paymentExpenses = paymentExpenses;
        this.extendedProperties = extendedProperties;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public Float getDebtValue() {
        return debtValue;
    }

    public ExtendedPropertie getExtendedProperties() {
        return extendedProperties;
    }

    public Integer getInstallmentNumber() {
        return installmentNumber;
    }

    public Float getInterestValue() {
        return interestValue;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this payment.
     */
    public ArrayList<LoanSetupExpenses> getPaymentExpenses() {
        return paymentExpenses;
    }

    public String getPaymentTypeDescription() {
        return paymentTypeDescription;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public Float getPaymentValue() {
        return paymentValue;
    }

    public Float getPrincipalValue() {
        return principalValue;
    }

    public Float getTaxValue() {
        return taxValue;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebtValue(Float debtValue) {
        this.debtValue = debtValue;
    }

    public void setExtendedProperties(ExtendedPropertie extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setInstallmentNumber(Integer installmentNumber) {
        this.installmentNumber = installmentNumber;
    }

    public void setInterestValue(Float interestValue) {
        this.interestValue = interestValue;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentExpenses(ArrayList<LoanSetupExpenses> paymentExpenses) {
        this.paymentExpenses = paymentExpenses;
    }

    public void setPaymentTypeDescription(String paymentTypeDescription) {
        this.paymentTypeDescription = paymentTypeDescription;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setPaymentValue(Float paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setPrincipalValue(Float principalValue) {
        this.principalValue = principalValue;
    }

    public void setTaxValue(Float taxValue) {
        this.taxValue = taxValue;
    }

    /**
     * Null fields print as the text null. The expense list prints through ArrayList.toString, and
     * because LoanSetupExpenses defines no toString, its elements appear as class name and hash
     * code.
     */
    @Override
    public String toString() {
        return "DraveRenPayment{" +
                "paymentTypeId='" + paymentTypeId + '\'' +
                ", paymentTypeDescription='" + paymentTypeDescription + '\'' +
                ", installmentNumber=" + installmentNumber +
                ", paymentValue=" + paymentValue +
                ", principalValue=" + principalValue +
                ", interestValue=" + interestValue +
                ", taxValue=" + taxValue +
                ", debtValue=" + debtValue +
                ", paymentDate='" + paymentDate + '\'' +
                ", currencyId='" + currencyId + '\'' +
                ", paymentExpenses=" + paymentExpenses +
                ", extendedProperties=" + extendedProperties +
                '}';
    }
}
