/*
 * Carries the loan parameters of a RequestDraveRen call: loan type, currency, product and account
 * identifiers, amounts, durations, payment frequency, start date and a payment index, plus the
 * extended-property list passed to RequestObject. Gson maps each field to the JSON key in its
 * @SerializedName, so those strings, not the field names, make up the request body. Every numeric
 * field is a boxed Float or Integer, so any of them can be left null. The class does no validation
 * or calculation, and its getters and setters only read and replace single fields.
 */
package com.obledor.android.core.model.network.request.loans.draveRen;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class RequestDraveRen extends RequestObject {

    /**
     * A fixed serialVersionUID keeps Java serialization of this class compatible across builds
     * while the number stays the same; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 3624560086446415011L;
    @SerializedName("LoanTypeId")
    private String loanTypeId;
    @SerializedName("CurrencyId")
    private String currencyId;
    @SerializedName("ProductId")
    private String productId;
    @SerializedName("AccountNumber")
    private String accountNumber;
    /**
     * Amounts use Float, which holds about seven significant digits, so a value such as 12345678.9
     * is already stored as 12345679.0 before it is serialized.
     */
    @SerializedName("LoanAmount")
    private Float loanAmount;
    @SerializedName("LoanDuration")
    private Integer loanDuration;
    @SerializedName("PaymentFrequency")
    private String paymentFrequency;
    @SerializedName("InterestOnlyPeriodDuration")
    private Integer interestOnlyPeriodDuration;
    @SerializedName("CollateralValue")
    private Float collateralValue;
    @SerializedName("InitialPayment")
    private Float initialPayment;
    @SerializedName("BalloonPayment")
    private Float balloonPayment;
    /**
     * The JSON form of this Date depends on the date format set on the Gson instance that
     * serializes the request, which this class does not choose.
     */
    @SerializedName("StartDate")
    private Date startDate;
    @SerializedName("CurrentPaymentIndex")
    private Integer currentPaymentIndex;

    /**
     * Parameter order follows field order; four Float and three Integer parameters sit close
     * together, so swapping loanAmount with collateralValue, or loanDuration with
     * interestOnlyPeriodDuration, still compiles.
     */
    public RequestDraveRen(List<ExtendedPropertie> extendedProperties, String loanTypeId, String currencyId, String productId, String accountNumber, Float loanAmount, Integer loanDuration, String paymentFrequency, Integer interestOnlyPeriodDuration, Float collateralValue, Float initialPayment, Float balloonPayment, Date startDate, Integer currentPaymentIndex) {
        // The extended properties go to the RequestObject constructor first; the remaining
        // arguments are stored as given, including nulls.
        super(extendedProperties);
        this.loanTypeId = loanTypeId;
        this.currencyId = currencyId;
        this.productId = productId;
        this.accountNumber = accountNumber;
        this.loanAmount = loanAmount;
        this.loanDuration = loanDuration;
        this.paymentFrequency = paymentFrequency;
        this.interestOnlyPeriodDuration = interestOnlyPeriodDuration;
        this.collateralValue = collateralValue;
        this.initialPayment = initialPayment;
        this.balloonPayment = balloonPayment;
        // The Date reference itself is stored, so any later change to the caller's Date object
        // also changes this request.
        this.startDate = startDate;
        this.currentPaymentIndex = currentPaymentIndex;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Float getBalloonPayment() {
        return balloonPayment;
    }

    public Float getCollateralValue() {
        return collateralValue;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public Integer getCurrentPaymentIndex() {
        return currentPaymentIndex;
    }

    public Float getInitialPayment() {
        return initialPayment;
    }

    public Integer getInterestOnlyPeriodDuration() {
        return interestOnlyPeriodDuration;
    }

    public Float getLoanAmount() {
        return loanAmount;
    }

    public Integer getLoanDuration() {
        return loanDuration;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public String getPaymentFrequency() {
        return paymentFrequency;
    }

    public String getProductId() {
        return productId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBalloonPayment(Float balloonPayment) {
        this.balloonPayment = balloonPayment;
    }

    public void setCollateralValue(Float collateralValue) {
        this.collateralValue = collateralValue;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setCurrentPaymentIndex(Integer currentPaymentIndex) {
        this.currentPaymentIndex = currentPaymentIndex;
    }

    public void setInitialPayment(Float initialPayment) {
        this.initialPayment = initialPayment;
    }

    public void setInterestOnlyPeriodDuration(Integer interestOnlyPeriodDuration) {
        this.interestOnlyPeriodDuration = interestOnlyPeriodDuration;
    }

    public void setLoanAmount(Float loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanDuration(Integer loanDuration) {
        this.loanDuration = loanDuration;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public void setPaymentFrequency(String paymentFrequency) {
        this.paymentFrequency = paymentFrequency;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Strings are wrapped in single quotes while numbers and the date print bare; the date goes
     * through Date.toString, which uses the device's default time zone.
     */
    @Override
    public String toString() {
        return "RequestDraveRen{" +
                "loanTypeId='" + loanTypeId + '\'' +
                ", currencyId='" + currencyId + '\'' +
                ", productId='" + productId + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", loanAmount=" + loanAmount +
                ", loanDuration=" + loanDuration +
                ", paymentFrequency='" + paymentFrequency + '\'' +
                ", interestOnlyPeriodDuration=" + interestOnlyPeriodDuration +
                ", collateralValue=" + collateralValue +
                ", initialPayment=" + initialPayment +
                ", balloonPayment=" + balloonPayment +
                ", startDate=" + startDate +
                ", currentPaymentIndex=" + currentPaymentIndex +
                '}';
    }
}
