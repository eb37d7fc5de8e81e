/*
 * Collects fields shared by transaction inputs: credential type and token value, an optional
 * ScheduleInput, favorite, edit-cart and operation ids, a store-and-forward date, an account
 * number and a currency. Each constructor fills a different subset and leaves the rest null. Only
 * the eleven-argument constructor or the setters set accountNumber and currency. Only the
 * ten-argument constructor passes extraProperties to BaseInput. A caller that needs fields from
 * several groups combines a constructor with setters.
 */
package com.obledor.android.core.model.input.transactions;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 1st level model element to contain all base fields required as an input for
 * executing any transaction
 */
public class BaseTransactionInput extends BaseInput {

	/**
	 * Every constructor that sets credentialType also sets tokenValue, but the setters change them
	 * one at a time, so one can be set while the other is null.
	 */
	private String credentialType;
	private String tokenValue;
	/**
	 * Null when no schedule is given; the ScheduleInput is kept by reference, so changes made
	 * through its setters show up here and in toString.
	 */
	private ScheduleInput scheduleInput;
	private String favoriteId;
	private String editCartId;
	private String operationId;

	private String accountNumber;

	private String currency;

	/**
	 * A java.util.Date is mutable and is stored as passed, so this field and the caller's object
	 * are the same instance.
	 */
	private Date storeAndForwardDate;


	/**
	 * Leaves componentTag and extended properties at whatever BaseInput's no-argument constructor gives
	 * them.
	 */
	public BaseTransactionInput() {

	}

	/**
	 * Sets only the schedule; the BaseInput fields come from BaseInput's no-argument constructor.
	 */
	public BaseTransactionInput(ScheduleInput scheduleInput) {
		this.scheduleInput = scheduleInput;
	}

	public BaseTransactionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties) {
		super(componentTag, extendedProperties);
	}

	public BaseTransactionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, ScheduleInput scheduleInput) {
		super(componentTag, extendedProperties);
		this.scheduleInput = scheduleInput;
	}

	/**
	 * The only constructor that sets accountNumber and currency. The argument order puts
	 * storeAndForwardDate before them, which differs from the order the fields are declared in.
	 */
	public BaseTransactionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate, String accountNumber, String currency) {
		super(componentTag, extendedProperties);
		this.credentialType = credentialType;
		this.tokenValue = tokenValue;
		this.scheduleInput = scheduleInput;
		this.favoriteId = favoriteId;
		this.editCartId = editCartId;
		this.operationId = operationId;
		this.storeAndForwardDate = storeAndForwardDate;
		this.accountNumber = accountNumber;
		this.currency = currency;
	}

	public BaseTransactionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate) {
		super(componentTag, extendedProperties);
		this.credentialType = credentialType;
		this.tokenValue = tokenValue;
		this.scheduleInput = scheduleInput;
		this.favoriteId = favoriteId;
		this.editCartId = editCartId;
		this.operationId = operationId;
		this.storeAndForwardDate = storeAndForwardDate;
	}

	/**
	 * Same as the nine-field constructor, but it also forwards extraProperties to BaseInput;
	 * accountNumber and currency stay null.
	 */
	public BaseTransactionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraProperties, String credentialType, String tokenValue, ScheduleInput scheduleInput, String favoriteId, String editCartId, String operationId, Date storeAndForwardDate) {
		super(componentTag, extendedProperties, extraProperties);
		this.credentialType = credentialType;
		this.tokenValue = tokenValue;
		this.scheduleInput = scheduleInput;
		this.favoriteId = favoriteId;
		this.editCartId = editCartId;
		this.operationId = operationId;
		this.storeAndForwardDate = storeAndForwardDate;
	}

	public BaseTransactionInput(List<ContactDetailValue> values) {
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCredentialType() {
		return credentialType;
	}

	public String getTokenValue() {
		return tokenValue;
	}

	public ScheduleInput getScheduleInput() {
		return scheduleInput;
	}

	public String getFavoriteId() {
		return favoriteId;
	}

	public String getEditCartId() {
		return editCartId;
	}

	public String getOperationId() {
		return operationId;
	}

	public Date getStoreAndForwardDate() {
		return storeAndForwardDate;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setCredentialType(String credentialType) {
		this.credentialType = credentialType;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setEditCartId(String editCartId) {
		this.editCartId = editCartId;
	}

	public void setFavoriteId(String favoriteId) {
		this.favoriteId = favoriteId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public void setScheduleInput(ScheduleInput scheduleInput) {
		this.scheduleInput = scheduleInput;
	}

	public void setStoreAndForwardDate(Date storeAndForwardDate) {
		this.storeAndForwardDate = storeAndForwardDate;
	}

	public void setTokenValue(String tokenValue) {
		this.tokenValue = tokenValue;
	}

	/**
	 * String fields are wrapped in single quotes, so an empty value prints as '' and a null one as
	 * 'null'. ScheduleInput defines no toString, so scheduleInput prints in Object's default form.
	 * The BaseInput fields are left out.
	 */
	@Override
	public String toString() {
		return "BaseTransactionInput{" +
				"credentialType='" + credentialType + '\'' +
				", tokenValue='" + tokenValue + '\'' +
				", scheduleInput=" + scheduleInput +
				", favoriteId='" + favoriteId + '\'' +
				", editCartId='" + editCartId + '\'' +
				", operationId='" + operationId + '\'' +
				", storeAndForwardDate=" + storeAndForwardDate +
				", accountNumber='" + accountNumber + '\'' +
				", currency='" + currency + '\'' +
				'}';
	}
}
