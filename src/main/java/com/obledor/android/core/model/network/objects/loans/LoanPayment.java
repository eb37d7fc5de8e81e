/*
 * Holds one loan payment record as Gson maps it from JSON keys such as "PaymentDate" and
 * "PaymentValue", in a form Java serialization can write and restore. Every scalar, amounts and
 * dates included, is kept as the text received, and nothing here parses, checks or derives a
 * value. A payment owns two lists, its PaymentExpense entries and generic extended properties,
 * which the constructor, getters and setters pass by reference rather than copying. toString
 * renders all fields and nests each expense's own toString.
 */
package com.obledor.android.core.model.network.objects.loans;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LoanPayment implements Serializable {

    /**
     * Pins the stream version for Java serialization, so an instance written earlier still reads
     * back after recompiling as long as the field set stays compatible; an incompatible field
     * change calls for a new value.
     */
    private static final long serialVersionUID = -1714574377668542880L;

    /**
     * The ArrayList default only survives when field initialisers run and nothing overwrites them.
     * The constructor below replaces it with its argument, null included. Gson, finding no
     * no-argument constructor and absent a registered instance creator, allocates without running
     * initialisers, so a JSON body lacking this key leaves the list null.
     */
    @SerializedName("PaymentExpenses")
    private List<PaymentExpense> paymentExpenses = new ArrayList<>();

    /**
     * Same null rule as the expense list: check getExtendedProperties for null unless the source
     * JSON is known to carry the key.
     */
    @SerializedName("ExtendedProperties")
    private List<ExtendedPropertie> extendedProperties = new ArrayList<>();

    /**
     * The SerializedName value, not the Java field name, is the JSON key Gson matches, and the
     * match is case-sensitive.
     */
    @SerializedName("InstallmentNumber")
    private String installmentNumber;

    @SerializedName("PaymentDate")
    private String paymentDate;

    @SerializedName("PaymentTypeId")
    private String paymentTypeId;

    @SerializedName("PaymentTypeDescription")
    private String paymentTypeDescription;

    /**
     * PaymentValue, PrincipalValue, InterestValue, TaxValue and DebtValue are strings. Code doing
     * arithmetic must parse them and cope with null or non-numeric text. Nothing here relates them
     * to one another, for instance by summing principal, interest and tax.
     */
    @SerializedName("PaymentValue")
    private String paymentValue;

    @SerializedName("PrincipalValue")
    private String principalValue;

    @SerializedName("InterestValue")
    private String interestValue;

    @SerializedName("TaxValue")
    private String taxValue;

    @SerializedName("DebtValue")
    private String debtValue;

    @SerializedName("CurrencyId")
    private String currencyId;

    @SerializedName("SituationId")
    private String situationId;

    @SerializedName("SituationDescription")
    private String situationDescription;

    @SerializedName("SituationDate")
    private String situationDate;

    /**
     * Assigns each argument straight to its field. The two lists are kept as the caller's
     * references, so later changes the caller makes to them show through this object, and passing
     * null replaces the empty-list defaults with null.
     */
    public LoanPayment(String installmentNumber, String paymentDate, String paymentTypeId, String paymentTypeDescription, String paymentValue, String principalValue, String interestValue, String taxValue, String debtValue, String currencyId, String situationId, String situationDescription, String situationDate, List<PaymentExpense> paymentExpenses, List<ExtendedPropertie> extendedProperties) {
        this.installmentNumber = installmentNumber;
        this.paymentDate = paymentDate;
        this.paymentTypeId = paymentTypeId;
        this.paymentTypeDescription = paymentTypeDescription;
        this.paymentValue = paymentValue;
        this.principalValue = principalValue;
        this.interestValue = interestValue;
        this.taxValue = taxValue;
        this.debtValue = debtValue;
        this.currencyId = currencyId;
        this.situationId = situationId;
        this.situationDescription = situationDescription;
        this.situationDate = situationDate;
        this.paymentExpenses = paymentExpenses;
        this.extendedProperties = extendedProperties;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getDebtValue() {
        return debtValue;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing elements through it changes
     * this payment's state.
     */
    public List<ExtendedPropertie> getExtendedProperties() {
        return extendedProperties;
    }

    public String getInstallmentNumber() {
        return installmentNumber;
    }

    public String getInterestValue() {
        return interestValue;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public List<PaymentExpense> getPaymentExpenses() {
        return paymentExpenses;
    }

    public String getPaymentTypeDescription() {
        return paymentTypeDescription;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public String getPaymentValue() {
        return paymentValue;
    }

    public String getPrincipalValue() {
        return principalValue;
    }

    public String getSituationDate() {
        return situationDate;
    }

    public String getSituationDescription() {
        return situationDescription;
    }

    public String getSituationId() {
        return situationId;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDebtValue(String debtValue) {
        this.debtValue = debtValue;
    }

    public void setExtendedProperties(List<ExtendedPropertie> extendedProperties) {
        this.extendedProperties = extendedProperties;
    }

    public void setInstallmentNumber(String installmentNumber) {
        this.installmentNumber = installmentNumber;
    }

    public void setInterestValue(String interestValue) {
        this.interestValue = interestValue;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentExpenses(List<PaymentExpense> paymentExpenses) {
        this.paymentExpenses = paymentExpenses;
    }

    public void setPaymentTypeDescription(String paymentTypeDescription) {
        this.paymentTypeDescription = paymentTypeDescription;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public void setPaymentValue(String paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setPrincipalValue(String principalValue) {
        this.principalValue = principalValue;
    }

    public void setSituationDate(String situationDate) {
        this.situationDate = situationDate;
    }

    public void setSituationDescription(String situationDescription) {
        this.situationDescription = situationDescription;
    }

    public void setSituationId(String situationId) {
        this.situationId = situationId;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so a missing value prints as
        // installmentNumber='null', which looks the same as a field holding the string "null". The
        // lists print through ArrayList's toString as [a, b], with each PaymentExpense in its own
        // format, or as null when unset.
        return "LoanPayment{" +
                "installmentNumber='" + installmentNumber + '\'' +
                ", paymentDate='" + paymentDate + '\'' +
                ", paymentTypeId='" + paymentTypeId + '\'' +
                ", paymentTypeDescription='" + paymentTypeDescription + '\'' +
                ", paymentValue='" + paymentValue + '\'' +
                ", principalValue='" + principalValue + '\'' +
                ", interestValue='" + interestValue + '\'' +
                ", taxValue='" + taxValue + '\'' +
                ", debtValue='" + debtValue + '\'' +
                ", currencyId='" + currencyId + '\'' +
                ", situationId='" + situationId + '\'' +
                ", situationDescription='" + situationDescription + '\'' +
                ", situationDate='" + situationDate + '\'' +
                ", paymentExpenses=" + paymentExpenses +
                ", extendedProperties=" + extendedProperties +
                '}';
    }

}
