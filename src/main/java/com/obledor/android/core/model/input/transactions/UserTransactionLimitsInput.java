/*
 * Requests a user's limits for a transaction by carrying an asset impact type id, a transaction
 * id, a currency and an account number over the BaseInput fields. The shorter constructor fixes
 * the asset impact type at 2, while the longer one takes it from the caller.
 */
package com.obledor.android.core.model.input.transactions;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

public class UserTransactionLimitsInput extends BaseInput {
	private Byte assetImpactTypeId;
	/**
	 * A boxed Integer, unlike the int transaction ids in the other input classes, so null is
	 * allowed and stored as is.
	 */
	private Integer transactionId;
	private String currency;
	private String accountNumber;

	public UserTransactionLimitsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties
			, Byte assetImpactTypeId, Integer transactionId, String currency, String accountNumber) {
		super(componentTag, extendedProperties);
		this.assetImpactTypeId = assetImpactTypeId;
		this.transactionId = transactionId;
		this.currency = currency;
		this.accountNumber = accountNumber;
	}

	public UserTransactionLimitsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties
			, Integer transactionId, String currency, String accountNumber) {
		super(componentTag, extendedProperties);
		// The int constant 2 fits in a byte, so Java narrows and boxes it into a Byte without a
		// cast.
		this.assetImpactTypeId = 2;
		this.transactionId = transactionId;
		this.currency = currency;
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public Byte getAssetImpactTypeId() {
		return assetImpactTypeId;
	}

	public String getCurrency() {
		return currency;
	}

	public Integer getTransactionId() {
		return transactionId;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setAssetImpactTypeId(Byte assetImpactTypeId) {
		this.assetImpactTypeId = assetImpactTypeId;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setTransactionId(Integer transactionId) {
		this.transactionId = transactionId;
	}
}
