/*
 * Carries a transaction id next to the componentTag, extended properties and optional extra
 * properties that BaseInput takes, as input for a transaction-configuration request. The two
 * constructors differ only in whether extra properties are forwarded to the superclass.
 */
package com.obledor.android.core.model.input.transactionConfiguration;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class TransactionConfigurationInput extends BaseInput {

	private int transactionId;

	public TransactionConfigurationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, int transactionId) {
		super(componentTag, extendedProperties);
		this.transactionId = transactionId;
	}

	public TransactionConfigurationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraProperties, int transactionId) {
		super(componentTag, extendedProperties, extraProperties);
		this.transactionId = transactionId;
	}

	public int getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(int transactionId) {
		this.transactionId = transactionId;
	}

	/**
	 * Prints only transactionId, so fields held by BaseInput do not appear in this string.
	 */
	@Override
	public String toString() {
		return "TransactionConfigurationInput{" +
				"transactionId=" + transactionId +
				'}';
	}
}
