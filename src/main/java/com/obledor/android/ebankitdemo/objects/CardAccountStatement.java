package com.obledor.android.ebankitdemo.objects;

import com.obledor.android.core.model.network.objects.generic.DetailsLink;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One statement line mapped from JSON by Gson through the SerializedName keys; amounts, dates and
 * numbers stay strings as received.
 */
public class CardAccountStatement implements Serializable {

	private static final long serialVersionUID = 3745735917442959014L;
	
	/**
	 * The SerializedName keys must match the JSON field names exactly, spelling included, or Gson
	 * leaves the field null.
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
	@SerializedName("Value")
	private String value;
	@SerializedName("FormatedValue")
	private String formatedValue;
	@SerializedName("FormatedValueAfterTransaction")
	private String formatedValueAfterTransaction;
	/**
	 * Boxed Booleans and Integers stay null when the key is absent from the JSON, so callers must
	 * check for null before unboxing.
	 */
	@SerializedName("ValueIsPositive")
	private Boolean valueIsPositive;
	@SerializedName("BalanceAfterTransaction")
	private String balanceAfterTransaction;
	@SerializedName("TransactionCurrency")
	private String transactionCurrency;
	@SerializedName("EfectiveValue")
	private String efectiveValue;
	@SerializedName("EfectiveValueIsPositive")
	private Boolean efectiveValueIsPositive;
	/**
	 * The key is spelled "AssetCurreny", matching the field name; changing either spelling breaks
	 * the mapping.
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
	@SerializedName("NumberOfOperations")
	private Integer numberOfOperations;
	@SerializedName("OperationCode")
	private String operationCode;
	@SerializedName("Branch")
	private String branch;
	@SerializedName("Type")
	private Integer type;
	@SerializedName("DetailsLink")
	private DetailsLink detailsLink;

	/**
	 * Every field comes from a parameter; the assignments follow the parameter order except that
	 * transactionCurrency is set before balanceAfterTransaction, which changes nothing.
	 */
	public CardAccountStatement(String date, String valueDate, String number, String operationNumber, String documentNumber, String description,
			String value, String formatedValue, String formatedValueAfterTransaction, Boolean valueIsPositive,
			String balanceAfterTransaction, String transactionCurrency, String efectiveValue,
			Boolean efectiveValueIsPositive, Boolean assetCurreny, Boolean balanceIsPositive, String extractDate,
			String extractValue, Boolean allowRecipientLookup,
			Integer numberOfOperations, String operationCode, String branch,
			Integer type, DetailsLink detailsLink) {
		super();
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
		this.transactionCurrency = transactionCurrency;
		this.balanceAfterTransaction = balanceAfterTransaction;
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
	 * @return the date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * @return the valueDate
	 */
	public String getValueDate() {
		return valueDate;
	}

	/**
	 * @param valueDate the valueDate to set
	 */
	public void setValueDate(String valueDate) {
		this.valueDate = valueDate;
	}
	
	/**
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * @param number the number to set
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * @return the operationNumber
	 */
	public String getOperationNumber() {
		return operationNumber;
	}

	/**
	 * @param operationNumber the operationNumber to set
	 */
	public void setOperationNumber(String operationNumber) {
		this.operationNumber = operationNumber;
	}

	/**
	 * @return the documentNumber
	 */
	public String getDocumentNumber() {
		return documentNumber;
	}

	/**
	 * @param documentNumber the documentNumber to set
	 */
	public void setDocumentNumber(String documentNumber) {
		this.documentNumber = documentNumber;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the formatedValue
	 */
	public String getFormatedValue() {
		return formatedValue;
	}

	/**
	 * @return the formatedValueAfterTransaction
	 */
	public String getFormatedValueAfterTransaction() {
		return formatedValueAfterTransaction;
	}

	/**
	 * @param formatedValueAfterTransaction the formatedValueAfterTransaction to set
	 */
	public void setFormatedValueAfterTransaction(
			String formatedValueAfterTransaction) {
		this.formatedValueAfterTransaction = formatedValueAfterTransaction;
	}

	/**
	 * @param formatedValue the formatedValue to set
	 */
	public void setFormatedValue(String formatedValue) {
		this.formatedValue = formatedValue;
	}

	/**
	 * @return the valueIsPositive
	 */
	public Boolean getValueIsPositive() {
		return valueIsPositive;
	}

	/**
	 * @param valueIsPositive the valueIsPositive to set
	 */
	public void setValueIsPositive(Boolean valueIsPositive) {
		this.valueIsPositive = valueIsPositive;
	}

	/**
	 * @return the balanceAfterTransaction
	 */
	public String getBalanceAfterTransaction() {
		return balanceAfterTransaction;
	}

	/**
	 * @param balanceAfterTransaction the balanceAfterTransaction to set
	 */
	public void setBalanceAfterTransaction(String balanceAfterTransaction) {
		this.balanceAfterTransaction = balanceAfterTransaction;
	}

	/**
	 * @return the transactionCurrency
	 */
	public String getTransactionCurrency() {
		return transactionCurrency;
	}

	/**
	 * @param transactionCurrency the transactionCurrency to set
	 */
	public void setTransactionCurrency(String transactionCurrency) {
		this.transactionCurrency = transactionCurrency;
	}

	/**
	 * @return the efectiveValue
	 */
	public String getEfectiveValue() {
		return efectiveValue;
	}

	/**
	 * @param efectiveValue the efectiveValue to set
	 */
	public void setEfectiveValue(String efectiveValue) {
		this.efectiveValue = efectiveValue;
	}

	/**
	 * @return the efectiveValueIsPositive
	 */
	public Boolean getEfectiveValueIsPositive() {
		return efectiveValueIsPositive;
	}

	/**
	 * @param efectiveValueIsPositive the efectiveValueIsPositive to set
	 */
	public void setEfectiveValueIsPositive(Boolean efectiveValueIsPositive) {
		this.efectiveValueIsPositive = efectiveValueIsPositive;
	}

	/**
	 * @return the assetCurreny
	 */
	public Boolean getAssetCurreny() {
		return assetCurreny;
	}

	/**
	 * @param assetCurreny the assetCurreny to set
	 */
	public void setAssetCurreny(Boolean assetCurreny) {
		this.assetCurreny = assetCurreny;
	}

	/**
	 * @return the balanceIsPositive
	 */
	public Boolean getBalanceIsPositive() {
		return balanceIsPositive;
	}

	/**
	 * @param balanceIsPositive the balanceIsPositive to set
	 */
	public void setBalanceIsPositive(Boolean balanceIsPositive) {
		this.balanceIsPositive = balanceIsPositive;
	}

	public String getExtractDate() {
		return extractDate;
	}

	public void setExtractDate(String extractDate) {
		this.extractDate = extractDate;
	}

	/**
	 * @return the extractValue
	 */
	public String getExtractValue() {
		return extractValue;
	}

	/**
	 * @param extractValue the extractValue to set
	 */
	public void setExtractValue(String extractValue) {
		this.extractValue = extractValue;
	}

	/**
	 * @return the allowRecipientLookup
	 */
	public Boolean getAllowRecipientLookup() {
		return allowRecipientLookup;
	}

	/**
	 * @param allowRecipientLookup the allowRecipientLookup to set
	 */
	public void setAllowRecipientLookup(Boolean allowRecipientLookup) {
		this.allowRecipientLookup = allowRecipientLookup;
	}

	/**
	 * @return the numberOfOperations
	 */
	public Integer getNumberOfOperations() {
		return numberOfOperations;
	}

	/**
	 * @param numberOfOperations the numberOfOperations to set
	 */
	public void setNumberOfOperations(Integer numberOfOperations) {
		this.numberOfOperations = numberOfOperations;
	}

	/**
	 * @return the operationCode
	 */
	public String getOperationCode() {
		return operationCode;
	}

	/**
	 * @param operationCode the operationCode to set
	 */
	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	/**
	 * @return the branch
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * @param branch the branch to set
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * @return the type
	 */
	public Integer getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	/**
	 * @return the detailsLink
	 */
	public DetailsLink getDetailsLink() {
		return detailsLink;
	}

	/**
	 * @param detailsLink the detailsLink to set
	 */
	public void setDetailsLink(DetailsLink detailsLink) {
		this.detailsLink = detailsLink;
	}

	/**
	 * Prints every field, including amounts and numbers, so the output holds full statement data.
	 */
	@Override
	public String toString() {
		return "CardAccountStatement{" +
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
