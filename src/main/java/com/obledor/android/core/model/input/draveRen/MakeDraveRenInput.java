/*
 * Holds the parameters of one loan as an input object: ids for loan type, currency and product,
 * the account number, amounts, durations, payment frequency, start date and a payment index. Both
 * constructors pass the shared values to BaseInput and then copy the same thirteen fields, so they
 * differ only in whether iocProps is given. Every field is a boxed or reference type, so any of
 * them can be null. Setters let callers change any value after construction, and nothing here
 * checks ranges or consistency between fields.
 */
package com.obledor.android.core.model.input.draveRen;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MakeDraveRenInput extends BaseInput {

    private String loanTypeId;
    private String currencyId;
    private String productId;
    private String accountNumber;
    /**
     * Float keeps a 24-bit mantissa, so stored amounts round to the nearest representable value.
     * For example, 16777217f is held as 16777216.0, and that rounded value is what the getters and
     * toString return.
     */
    private Float loanAmount;
    /**
     * loanDuration and interestOnlyPeriodDuration are plain counts with no unit or bound enforced
     * here. Code that unboxes either one to int throws NullPointerException when it was left null.
     */
    private Integer loanDuration;
    /**
     * paymentFrequency is kept as free text, and nothing here ties it to a list of allowed values.
     */
    private String paymentFrequency;
    private Integer interestOnlyPeriodDuration;
    private Float collateralValue;
    private Float initialPayment;
    private Float balloonPayment;
    /**
     * startDate is stored and returned as the same Date instance, so mutating the object passed
     * in, or the one from getStartDate, changes this input.
     */
    private Date startDate;
    private Integer currentPaymentIndex;

    /**
     * This is the form without iocProps. Several parameters share a type (five Strings, four
     * Floats), so passing two of them in swapped order compiles without error and silently fills
     * the wrong fields.
     */
    public MakeDraveRenInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String loanTypeId, String currencyId, String productId, String accountNumber, Float loanAmount, Integer loanDuration, String paymentFrequency, Integer interestOnlyPeriodDuration, Float collateralValue, Float initialPayment, Float balloonPayment, Date startDate, Integer currentPaymentIndex) {
        super(componentTag, extendedProperties);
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
        this.startDate = startDate;
        this.currentPaymentIndex = currentPaymentIndex;
    }

    /**
     * Same as the short form, but it forwards iocProps to BaseInput before the field copies.
     */
    public MakeDraveRenInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> iocProps, String loanTypeId, String currencyId, String productId, String accountNumber, Float loanAmount, Integer loanDuration, String paymentFrequency, Integer interestOnlyPeriodDuration, Float collateralValue, Float initialPayment, Float balloonPayment, Date startDate, Integer currentPaymentIndex) {
        super(componentTag, extendedProperties, iocProps);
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers and the date are not, so a
        // null String prints as 'null' but a null Float prints as null. startDate goes through
        // Date.toString, whose text depends on the default time zone, and BaseInput fields are
        // left out.
        return "MakeDraveRenInput{" +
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
