/*
 * Describes a loan product as Gson reads it from JSON. It carries minimum and maximum bounds for
 * amount, duration, grace period, initial payment and balloon payment, the last two each in a
 * fixed and a variable form. It also holds identifiers for currency, loan type, payment frequency
 * grid and product, plus two boolean flags. Six further content fields (link, HTML and text
 * values, title, description, image) carry no annotation and are not set by the constructor, so
 * only deserialization or their setters fill them. No method computes or validates anything; each
 * accessor reads or writes one field.
 */
package com.obledor.android.core.model.network.objects.loans;

import com.obledor.android.core.model.network.objects.generic.ContentImage;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanProduct implements Serializable {

    /**
     * Pins the Java serialization stream version, so stored instances still read back after
     * recompiling while the fields stay compatible.
     */
    private static final long serialVersionUID = 6907222211927007379L;

    /**
     * A primitive boolean: when the JSON omits the key, the field stays false rather than null, so
     * an absent key cannot be told apart from an explicit false.
     */
    @SerializedName("CollateralRequired")
    private boolean collateralRequired;

    @SerializedName("CurrencyId")
    private String currencyId;

    /**
     * Bounds are boxed Integer or Float, so a missing key leaves null. Nothing in this class
     * enforces that each Min is at most its Max.
     */
    @SerializedName("LoanAmountMax")
    private Integer loanAmountMax;

    @SerializedName("LoanAmountMin")
    private Integer loanAmountMin;

    /**
     * The balloon bounds are Float, while the fixed initial-payment bounds below are Integer. A
     * JSON value such as 1500.5 therefore fits here, but Gson fails to parse the same value into
     * an Integer field and throws.
     */
    @SerializedName("LoanBalloonPaymentFixedMax")
    private Float loanBalloonPaymentFixedMax;

    @SerializedName("LoanBalloonPaymentFixedMin")
    private Float loanBalloonPaymentFixedMin;

    @SerializedName("LoanBalloonPaymentVariableMax")
    private Float loanBalloonPaymentVariableMax;

    @SerializedName("LoanBalloonPaymentVariableMin")
    private Float loanBalloonPaymentVariableMin;

    @SerializedName("LoanDurationMax")
    private Integer loanDurationMax;

    @SerializedName("LoanDurationMin")
    private Integer loanDurationMin;

    /**
     * Nothing in this class applies this flag to the duration bounds; getLoanDurationMin and
     * getLoanDurationMax return the stored numbers unchanged whatever its value.
     */
    @SerializedName("LoanDurationYears")
    private boolean loanDurationYears;

    @SerializedName("LoanGracePeriodMax")
    private Integer loanGracePeriodMax;

    @SerializedName("LoanGracePeriodMin")
    private Integer loanGracePeriodMin;

    @SerializedName("LoanInitialPaymentFixedMax")
    private Integer loanInitialPaymentFixedMax;

    @SerializedName("LoanInitialPaymentFixedMin")
    private Integer loanInitialPaymentFixedMin;

    @SerializedName("LoanInitialPaymentVariableMax")
    private Float loanInitialPaymentVariableMax;

    @SerializedName("LoanInitialPaymentVariableMin")
    private Float loanInitialPaymentVariableMin;

    @SerializedName("LoanTypeId")
    private String loanTypeId;

    @SerializedName("PaymentFrequencyGridId")
    private String paymentFrequencyGridId;

    @SerializedName("ProductDescription")
    private String productDescription;

    @SerializedName("ProductId")
    private String productId;

    /**
     * These six fields have no SerializedName, so under Gson's default field naming the JSON key
     * is the field name itself, for example "ValueAsHtml". Renaming a field, even only its case,
     * changes the key it maps to.
     */
    private String Link;
    private String ValueAsHtml;
    private String ValueAsText;
    private String Title;
    private String Description;
    /**
     * The field shares its name with its type. In setContentImage the unqualified name on the left
     * of the assignment resolves to this field, because in an expression a variable name takes
     * precedence over a type name.
     */
    private ContentImage ContentImage;

    /**
     * Takes the 21 annotated values in declaration order and leaves the six unannotated content
     * fields null. The boolean parameters are named isCollateralRequired and isLoanDurationYears
     * but fill collateralRequired and loanDurationYears.
     */
    public LoanProduct(boolean isCollateralRequired, String currencyId, Integer loanAmountMax, Integer loanAmountMin, Float loanBalloonPaymentFixedMax, Float loanBalloonPaymentFixedMin, Float loanBalloonPaymentVariableMax, Float loanBalloonPaymentVariableMin, Integer loanDurationMax, Integer loanDurationMin, boolean isLoanDurationYears, Integer loanGracePeriodMax, Integer loanGracePeriodMin, Integer loanInitialPaymentFixedMax, Integer loanInitialPaymentFixedMin, Float loanInitialPaymentVariableMax, Float loanInitialPaymentVariableMin, String loanTypeId, String paymentFrequencyGridId, String productDescription, String productId) {
        this.collateralRequired = isCollateralRequired;
        this.currencyId = currencyId;
        this.loanAmountMax = loanAmountMax;
        this.loanAmountMin = loanAmountMin;
        this.loanBalloonPaymentFixedMax = loanBalloonPaymentFixedMax;
        this.loanBalloonPaymentFixedMin = loanBalloonPaymentFixedMin;
        this.loanBalloonPaymentVariableMax = loanBalloonPaymentVariableMax;
        this.loanBalloonPaymentVariableMin = loanBalloonPaymentVariableMin;
        this.loanDurationMax = loanDurationMax;
        this.loanDurationMin = loanDurationMin;
        this.loanDurationYears = isLoanDurationYears;
        this.loanGracePeriodMax = loanGracePeriodMax;
        this.loanGracePeriodMin = loanGracePeriodMin;
        this.loanInitialPaymentFixedMax = loanInitialPaymentFixedMax;
        this.loanInitialPaymentFixedMin = loanInitialPaymentFixedMin;
        this.loanInitialPaymentVariableMax = loanInitialPaymentVariableMax;
        this.loanInitialPaymentVariableMin = loanInitialPaymentVariableMin;
        this.loanTypeId = loanTypeId;
        this.paymentFrequencyGridId = paymentFrequencyGridId;
        this.productDescription = productDescription;
        this.productId = productId;
    }

    public ContentImage getContentImage() {
        return ContentImage;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getDescription() {
        return Description;
    }

    public String getLink() {
        return Link;
    }

    /**
     * Returns the boxed value as stored. Writing int max = getLoanAmountMax() throws
     * NullPointerException on unboxing when the key was absent from the JSON.
     */
    public Integer getLoanAmountMax() {
        return loanAmountMax;
    }

    public Integer getLoanAmountMin() {
        return loanAmountMin;
    }

    public Float getLoanBalloonPaymentFixedMax() {
        return loanBalloonPaymentFixedMax;
    }

    public Float getLoanBalloonPaymentFixedMin() {
        return loanBalloonPaymentFixedMin;
    }

    public Float getLoanBalloonPaymentVariableMax() {
        return loanBalloonPaymentVariableMax;
    }

    public Float getLoanBalloonPaymentVariableMin() {
        return loanBalloonPaymentVariableMin;
    }

    public Integer getLoanDurationMax() {
        return loanDurationMax;
    }

    public Integer getLoanDurationMin() {
        return loanDurationMin;
    }

    public Integer getLoanGracePeriodMax() {
        return loanGracePeriodMax;
    }

    public Integer getLoanGracePeriodMin() {
        return loanGracePeriodMin;
    }

    public Integer getLoanInitialPaymentFixedMax() {
        return loanInitialPaymentFixedMax;
    }

    public Integer getLoanInitialPaymentFixedMin() {
        return loanInitialPaymentFixedMin;
    }

    /**
     * Float getters follow the same rule: a null result must be checked before unboxing to a float
     * or comparing numerically.
     */
    public Float getLoanInitialPaymentVariableMax() {
        return loanInitialPaymentVariableMax;
    }

    public Float getLoanInitialPaymentVariableMin() {
        return loanInitialPaymentVariableMin;
    }

    public String getLoanTypeId() {
        return loanTypeId;
    }

    public String getPaymentFrequencyGridId() {
        return paymentFrequencyGridId;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return Title;
    }

    public String getValueAsHtml() {
        return ValueAsHtml;
    }

    public String getValueAsText() {
        return ValueAsText;
    }

    public boolean isCollateralRequired() {
        return collateralRequired;
    }

    public boolean isLoanDurationYears() {
        return loanDurationYears;
    }

    public void setCollateralRequired(boolean collateralRequired) {
        this.collateralRequired = collateralRequired;
    }

    /**
     * Stores the caller's object itself, so the image is shared, not copied.
     */
    public void setContentImage(ContentImage contentImage) {
        ContentImage = contentImage;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setLoanAmountMax(Integer loanAmountMax) {
        this.loanAmountMax = loanAmountMax;
    }

    public void setLoanAmountMin(Integer loanAmountMin) {
        this.loanAmountMin = loanAmountMin;
    }

    public void setLoanBalloonPaymentFixedMax(Float loanBalloonPaymentFixedMax) {
        this.loanBalloonPaymentFixedMax = loanBalloonPaymentFixedMax;
    }

    public void setLoanBalloonPaymentFixedMin(Float loanBalloonPaymentFixedMin) {
        this.loanBalloonPaymentFixedMin = loanBalloonPaymentFixedMin;
    }

    public void setLoanBalloonPaymentVariableMax(Float loanBalloonPaymentVariableMax) {
        this.loanBalloonPaymentVariableMax = loanBalloonPaymentVariableMax;
    }

    public void setLoanBalloonPaymentVariableMin(Float loanBalloonPaymentVariableMin) {
        this.loanBalloonPaymentVariableMin = loanBalloonPaymentVariableMin;
    }

    public void setLoanDurationMax(Integer loanDurationMax) {
        this.loanDurationMax = loanDurationMax;
    }

    public void setLoanDurationMin(Integer loanDurationMin) {
        this.loanDurationMin = loanDurationMin;
    }

    public void setLoanDurationYears(boolean loanDurationYears) {
        this.loanDurationYears = loanDurationYears;
    }

    public void setLoanGracePeriodMax(Integer loanGracePeriodMax) {
        this.loanGracePeriodMax = loanGracePeriodMax;
    }

    public void setLoanGracePeriodMin(Integer loanGracePeriodMin) {
        this.loanGracePeriodMin = loanGracePeriodMin;
    }

    public void setLoanInitialPaymentFixedMax(Integer loanInitialPaymentFixedMax) {
        this.loanInitialPaymentFixedMax = loanInitialPaymentFixedMax;
    }

    public void setLoanInitialPaymentFixedMin(Integer loanInitialPaymentFixedMin) {
        this.loanInitialPaymentFixedMin = loanInitialPaymentFixedMin;
    }

    public void setLoanInitialPaymentVariableMax(Float loanInitialPaymentVariableMax) {
        this.loanInitialPaymentVariableMax = loanInitialPaymentVariableMax;
    }

    public void setLoanInitialPaymentVariableMin(Float loanInitialPaymentVariableMin) {
        this.loanInitialPaymentVariableMin = loanInitialPaymentVariableMin;
    }

    public void setLoanTypeId(String loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public void setPaymentFrequencyGridId(String paymentFrequencyGridId) {
        this.paymentFrequencyGridId = paymentFrequencyGridId;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setValueAsHtml(String valueAsHtml) {
        ValueAsHtml = valueAsHtml;
    }

    public void setValueAsText(String valueAsText) {
        ValueAsText = valueAsText;
    }

    @Override
    public String toString() {
        // Numeric and boolean fields print bare, for example loanAmountMax=5000,
        // loanBalloonPaymentFixedMax=1500.5 or loanAmountMin=null. String fields are quoted, so a
        // null string prints as currencyId='null'. ContentImage is appended through its own
        // toString, or as null.
        return "LoanProduct{" +
                "collateralRequired=" + collateralRequired +
                ", currencyId='" + currencyId + '\'' +
                ", loanAmountMax=" + loanAmountMax +
                ", loanAmountMin=" + loanAmountMin +
                ", loanBalloonPaymentFixedMax=" + loanBalloonPaymentFixedMax +
                ", loanBalloonPaymentFixedMin=" + loanBalloonPaymentFixedMin +
                ", loanBalloonPaymentVariableMax=" + loanBalloonPaymentVariableMax +
                ", loanBalloonPaymentVariableMin=" + loanBalloonPaymentVariableMin +
                ", loanDurationMax=" + loanDurationMax +
                ", loanDurationMin=" + loanDurationMin +
                ", loanDurationYears=" + loanDurationYears +
                ", loanGracePeriodMax=" + loanGracePeriodMax +
                ", loanGracePeriodMin=" + loanGracePeriodMin +
                ", loanInitialPaymentFixedMax=" + loanInitialPaymentFixedMax +
                ", loanInitialPaymentFixedMin=" + loanInitialPaymentFixedMin +
                ", loanInitialPaymentVariableMax=" + loanInitialPaymentVariableMax +
                ", loanInitialPaymentVariableMin=" + loanInitialPaymentVariableMin +
                ", loanTypeId='" + loanTypeId + '\'' +
                ", paymentFrequencyGridId='" + paymentFrequencyGridId + '\'' +
                ", productDescription='" + productDescription + '\'' +
                ", productId='" + productId + '\'' +
                ", Link='" + Link + '\'' +
                ", ValueAsHtml='" + ValueAsHtml + '\'' +
                ", ValueAsText='" + ValueAsText + '\'' +
                ", Title='" + Title + '\'' +
                ", Description='" + Description + '\'' +
                ", ContentImage=" + ContentImage +
                '}';
    }

}
