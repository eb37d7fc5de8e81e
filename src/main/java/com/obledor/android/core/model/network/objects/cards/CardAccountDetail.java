/*
 * Holds one card account's billing details as read from JSON, with each field bound to its
 * capitalised JSON key through Gson's @SerializedName. Every value, including dates, amounts,
 * rates and the day count, is kept as a String exactly as received. Nothing in the class parses,
 * checks or formats these values. An object is filled either by Gson, by the all-argument
 * constructor or through the setters, and it can also be written with Java serialization under a
 * fixed id.
 */
package com.obledor.android.core.model.network.objects.cards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardAccountDetail implements Serializable {

    /**
     * A fixed serialization id lets Java-serialized copies still load after fields are added or
     * removed. Without it, the JVM derives an id from the class shape, and such a change makes
     * stored copies fail with InvalidClassException. Gson skips static fields, so this id never
     * appears in JSON.
     */
    private static final long serialVersionUID = -1714574377668542880L;
    /**
     * Gson reads and writes this field under the key LastMonthCloseDate, not under the Java field
     * name, and every field below follows the same pattern. Renaming a Java field leaves the JSON
     * unchanged, while editing an annotation string stops that key from being matched.
     */
    @SerializedName("LastMonthCloseDate")
    private String lastMonthCloseDate;
    @SerializedName("LastExtractDate")
    private String lastExtractDate;
    @SerializedName("TemporaryLimit")
    private String temporaryLimit;
    @SerializedName("LimitTemporaryDate")
    private String limitTemporaryDate;
    @SerializedName("PendingOperation")
    private String pendingOperation;
    @SerializedName("InterestRate")
    private String interestRate;
    @SerializedName("MinimValue")
    private String minimValue;
    @SerializedName("PaymentDate")
    private String paymentDate;
    @SerializedName("LastPaymentValue")
    private String lastPaymentValue;
    @SerializedName("LastPaymentDate")
    private String lastPaymentDate;
    @SerializedName("MonthValue")
    private String monthValue;
    @SerializedName("PaymentOptionForMonth")
    private String paymentOptionForMonth;
    @SerializedName("LastMonthlyClose")
    private String lastMonthlyClose;
    /**
     * Like every field here, this is a String, so a missing or JSON-null key leaves it null rather
     * than 0. Gson also accepts a bare JSON number for a String field and keeps its digits as
     * text, so 5 in the payload becomes "5".
     */
    @SerializedName("DayToClose")
    private String dayToClose;

    /**
     * Copies each argument straight into its field, in declaration order, with no null or format
     * check. Gson does not call this constructor: it builds the object without one and fills the
     * fields directly by reflection.
     */
    public CardAccountDetail(String lastMonthCloseDate, String lastExtractDate, String temporaryLimit, String limitTemporaryDate, String pendingOperation, String interestRate, String minimValue, String paymentDate, String lastPaymentValue, String lastPaymentDate, String monthValue, String paymentOptionForMonth, String lastMonthlyClose, String dayToClose) {
        this.lastMonthCloseDate = lastMonthCloseDate;
        this.lastExtractDate = lastExtractDate;
        this.temporaryLimit = temporaryLimit;
        this.limitTemporaryDate = limitTemporaryDate;
        this.pendingOperation = pendingOperation;
        this.interestRate = interestRate;
        this.minimValue = minimValue;
        this.paymentDate = paymentDate;
        this.lastPaymentValue = lastPaymentValue;
        this.lastPaymentDate = lastPaymentDate;
        this.monthValue = monthValue;
        this.paymentOptionForMonth = paymentOptionForMonth;
        this.lastMonthlyClose = lastMonthlyClose;
        this.dayToClose = dayToClose;
    }

    /**
     * The getters and setters that follow are plain field access with no copying or validation, so
     * a value set is returned unchanged, null included.
     */
    public String getDayToClose() {
        return dayToClose;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getLastExtractDate() {
        return lastExtractDate;
    }

    public String getLastMonthCloseDate() {
        return lastMonthCloseDate;
    }

    public String getLastMonthlyClose() {
        return lastMonthlyClose;
    }

    public String getLastPaymentDate() {
        return lastPaymentDate;
    }

    public String getLastPaymentValue() {
        return lastPaymentValue;
    }

    public String getLimitTemporaryDate() {
        return limitTemporaryDate;
    }

    public String getMinimValue() {
        return minimValue;
    }

    public String getMonthValue() {
        return monthValue;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentOptionForMonth() {
        return paymentOptionForMonth;
    }

    public String getPendingOperation() {
        return pendingOperation;
    }

    public String getTemporaryLimit() {
        return temporaryLimit;
    }

    public void setDayToClose(String dayToClose) {
        this.dayToClose = dayToClose;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setLastExtractDate(String lastExtractDate) {
        this.lastExtractDate = lastExtractDate;
    }

    public void setLastMonthCloseDate(String lastMonthCloseDate) {
        this.lastMonthCloseDate = lastMonthCloseDate;
    }

    public void setLastMonthlyClose(String lastMonthlyClose) {
        this.lastMonthlyClose = lastMonthlyClose;
    }

    public void setLastPaymentDate(String lastPaymentDate) {
        this.lastPaymentDate = lastPaymentDate;
    }

    public void setLastPaymentValue(String lastPaymentValue) {
        this.lastPaymentValue = lastPaymentValue;
    }

    public void setLimitTemporaryDate(String limitTemporaryDate) {
        this.limitTemporaryDate = limitTemporaryDate;
    }

    public void setMinimValue(String minimValue) {
        this.minimValue = minimValue;
    }

    public void setMonthValue(String monthValue) {
        this.monthValue = monthValue;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentOptionForMonth(String paymentOptionForMonth) {
        this.paymentOptionForMonth = paymentOptionForMonth;
    }

    public void setPendingOperation(String pendingOperation) {
        this.pendingOperation = pendingOperation;
    }

    public void setTemporaryLimit(String temporaryLimit) {
        this.temporaryLimit = temporaryLimit;
    }

    /**
     * Lists all fourteen fields, with values in single quotes. String concatenation turns a null
     * field into the text null, so a missing value prints as dayToClose='null', which looks the
     * same as the string "null".
     */
    @Override
    public String toString() {
        return "CardAccountDetail{" +
                "lastMonthCloseDate='" + lastMonthCloseDate + '\'' +
                ", lastExtractDate='" + lastExtractDate + '\'' +
                ", temporaryLimit='" + temporaryLimit + '\'' +
                ", limitTemporaryDate='" + limitTemporaryDate + '\'' +
                ", pendingOperation='" + pendingOperation + '\'' +
                ", interestRate='" + interestRate + '\'' +
                ", minimValue='" + minimValue + '\'' +
                ", paymentDate='" + paymentDate + '\'' +
                ", lastPaymentValue='" + lastPaymentValue + '\'' +
                ", lastPaymentDate='" + lastPaymentDate + '\'' +
                ", monthValue='" + monthValue + '\'' +
                ", paymentOptionForMonth='" + paymentOptionForMonth + '\'' +
                ", lastMonthlyClose='" + lastMonthlyClose + '\'' +
                ", dayToClose='" + dayToClose + '\'' +
                '}';
    }
}
