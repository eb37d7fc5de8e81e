/*
 * Holds one credit-account statement line as Gson maps it from a JSON object, with each field
 * bound to a fixed key by its annotation. Amounts, balances and dates stay as the server's
 * strings, and their signs come in separate Boolean flags. Nothing is parsed, checked or worked
 * out here. The constructor, getters and setters only store and return values. Because the class
 * is Serializable, a whole instance can be passed on through Java serialization.
 */
package com.obledor.android.ebankitdemo.objects;

import com.obledor.android.core.model.network.objects.generic.DetailsLink;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditAccountStatement implements Serializable {

    /**
     * This fixed id lets an instance stored by Java serialization be read back after the class is
     * rebuilt. If it changes, those stored copies can no longer be read.
     */
    private static final long serialVersionUID = 2689129482603409900L;

    /**
     * Gson finds each field only by the literal key in its annotation. Renaming the Java field is
     * harmless, but editing the key string breaks the mapping, and that field stays null.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("ValueDate")
    private String valueDate;
    @SerializedName("Number")
    private String number;
    @SerializedName("OperationNumber")
    private String operationNumber;
    @SerializedName("DocumentNumber")
    private String documentNumber;
    @SerializedName("Description")
    private String description;
    /**
     * The amount is kept as raw text, and a formatted copy sits next to it. Neither is turned into
     * a number here, so callers that need arithmetic must parse it themselves.
     */
    @SerializedName("Value")
    private String value;
    @SerializedName("FormatedValue")
    private String formatedValue;
    @SerializedName("FormatedValueAfterTransaction")
    private String formatedValueAfterTransaction;
    /**
     * A boxed Boolean has three states: true, false, or null when the key is missing from the
     * JSON. Unboxing it straight into a boolean throws a NullPointerException on null.
     */
    @SerializedName("ValueIsPositive")
    private Boolean valueIsPositive;
    @SerializedName("BalanceAfterTransaction")
    private String balanceAfterTransaction;
    @SerializedName("TransactionCurrency")
    private String transactionCurrency;
    /**
     * The key strings here and on the flag below must be kept exactly as spelled, because Gson
     * matches them character for character against the JSON.
     */
    @SerializedName("EfectiveValue")
    private String efectiveValue;
    @SerializedName("EfectiveValueIsPositive")
    private Boolean efectiveValueIsPositive;
    /**
     * This is a Boolean even though its name reads like a currency, so it holds only true, false
     * or null.
     */
    @SerializedName("AssetCurreny")
    private Boolean assetCurreny;
    @SerializedName("BalanceIsPositive")
    private Boolean balanceIsPositive;
    @SerializedName("ExtractDate")
    private String extractDate;
    @SerializedName("ExtractValue")
    private String extractValue;
    @SerializedName("AllowRecipientLookup")
    private Boolean allowRecipientLookup;
    /**
     * The Integer fields stay null when the key is absent. They do not default to 0, so callers
     * should check for null before unboxing.
     */
    @SerializedName("NumberOfOperations")
    private Integer numberOfOperations;
    @SerializedName("OperationCode")
    private String operationCode;
    @SerializedName("Branch")
    private String branch;
    @SerializedName("Type")
    private Integer type;
    /**
     * Java serialization also writes this nested object. It must be null or of a Serializable
     * type, or serializing the statement fails at runtime.
     */
    @SerializedName("DetailsLink")
    private DetailsLink detailsLink;

    /**
     * The arguments are assigned in the order the fields are declared. Many of them share a type,
     * so two values swapped by mistake still compile. Gson fills the fields by reflection, so this
     * constructor matters only to code that builds instances directly.
     */
    public CreditAccountStatement(String date, String valueDate, String number, String operationNumber, String documentNumber, String description, String value, String formatedValue, String formatedValueAfterTransaction, Boolean valueIsPositive, String balanceAfterTransaction, String transactionCurrency, String efectiveValue, Boolean efectiveValueIsPositive, Boolean assetCurreny, Boolean balanceIsPositive, String extractDate, String extractValue, Boolean allowRecipientLookup, Integer numberOfOperations, String operationCode, String branch, Integer type, DetailsLink detailsLink) {
        this.date = date;
        this.valueDate = valueDate;
        this.number = number;
        this.operationNumber = operationNumber;
        this.documentNumber = documentNumber;
        this.description = description;
        this.value = value;
        this.formatedValue = formatedValue;
        this.formatedValueAfterTransaction = formatedValueAfterTransaction;
        this.valueIsPositive = valueIsPositive;
        this.balanceAfterTransaction = balanceAfterTransaction;
        this.transactionCurrency = transactionCurrency;
        this.efectiveValue = efectiveValue;
        this.efectiveValueIsPositive = efectiveValueIsPositive;
        this.assetCurreny = assetCurreny;
        this.balanceIsPositive = balanceIsPositive;
        this.extractDate = extractDate;
        this.extractValue = extractValue;
        this.allowRecipientLookup = allowRecipientLookup;
        this.numberOfOperations = numberOfOperations;
        this.operationCode = operationCode;
        this.branch = branch;
        this.type = type;
        this.detailsLink = detailsLink;
    }

    /**
     * The getters and setters below are plain pass-throughs. They do no validation or copying, so
     * a null or odd value is stored and returned as it is.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOperationNumber() {
        return operationNumber;
    }

    public void setOperationNumber(String operationNumber) {
        this.operationNumber = operationNumber;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFormatedValue() {
        return formatedValue;
    }

    public void setFormatedValue(String formatedValue) {
        this.formatedValue = formatedValue;
    }

    public String getFormatedValueAfterTransaction() {
        return formatedValueAfterTransaction;
    }

    public void setFormatedValueAfterTransaction(String formatedValueAfterTransaction) {
        this.formatedValueAfterTransaction = formatedValueAfterTransaction;
    }

    public Boolean getValueIsPositive() {
        return valueIsPositive;
    }

    public void setValueIsPositive(Boolean valueIsPositive) {
        this.valueIsPositive = valueIsPositive;
    }

    public String getBalanceAfterTransaction() {
        return balanceAfterTransaction;
    }

    public void setBalanceAfterTransaction(String balanceAfterTransaction) {
        this.balanceAfterTransaction = balanceAfterTransaction;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(String transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public String getEfectiveValue() {
        return efectiveValue;
    }

    public void setEfectiveValue(String efectiveValue) {
        this.efectiveValue = efectiveValue;
    }

    public Boolean getEfectiveValueIsPositive() {
        return efectiveValueIsPositive;
    }

    public void setEfectiveValueIsPositive(Boolean efectiveValueIsPositive) {
        this.efectiveValueIsPositive = efectiveValueIsPositive;
    }

    public Boolean getAssetCurreny() {
        return assetCurreny;
    }

    public void setAssetCurreny(Boolean assetCurreny) {
        this.assetCurreny = assetCurreny;
    }

    public Boolean getBalanceIsPositive() {
        return balanceIsPositive;
    }

    public void setBalanceIsPositive(Boolean balanceIsPositive) {
        this.balanceIsPositive = balanceIsPositive;
    }

    public String getExtractDate() {
        return extractDate;
    }

    public void setExtractDate(String extractDate) {
        this.extractDate = extractDate;
    }

    public String getExtractValue() {
        return extractValue;
    }

    public void setExtractValue(String extractValue) {
        this.extractValue = extractValue;
    }

    public Boolean getAllowRecipientLookup() {
        return allowRecipientLookup;
    }

    public void setAllowRecipientLookup(Boolean allowRecipientLookup) {
        this.allowRecipientLookup = allowRecipientLookup;
    }

    public Integer getNumberOfOperations() {
        return numberOfOperations;
    }

    public void setNumberOfOperations(Integer numberOfOperations) {
        this.numberOfOperations = numberOfOperations;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public DetailsLink getDetailsLink() {
        return detailsLink;
    }

    public void setDetailsLink(DetailsLink detailsLink) {
        this.detailsLink = detailsLink;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, but Boolean, Integer and the nested link are
        // not. For example, a missing description prints as description='null' while a missing
        // flag prints as valueIsPositive=null.
        return "CreditAccountStatement{" +
                "date='" + date + '\'' +
                ", valueDate='" + valueDate + '\'' +
                ", number='" + number + '\'' +
                ", operationNumber='" + operationNumber + '\'' +
                ", documentNumber='" + documentNumber + '\'' +
                ", description='" + description + '\'' +
                ", value='" + value + '\'' +
                ", formatedValue='" + formatedValue + '\'' +
                ", formatedValueAfterTransaction='" + formatedValueAfterTransaction + '\'' +
                ", valueIsPositive=" + valueIsPositive +
                ", balanceAfterTransaction='" + balanceAfterTransaction + '\'' +
                ", transactionCurrency='" + transactionCurrency + '\'' +
                ", efectiveValue='" + efectiveValue + '\'' +
                ", efectiveValueIsPositive=" + efectiveValueIsPositive +
                ", assetCurreny=" + assetCurreny +
                ", balanceIsPositive=" + balanceIsPositive +
                ", extractDate='" + extractDate + '\'' +
                ", extractValue='" + extractValue + '\'' +
                ", allowRecipientLookup=" + allowRecipientLookup +
                ", numberOfOperations=" + numberOfOperations +
                ", operationCode='" + operationCode + '\'' +
                ", branch='" + branch + '\'' +
                ", type=" + type +
                ", detailsLink=" + detailsLink +
                '}';
    }
}
