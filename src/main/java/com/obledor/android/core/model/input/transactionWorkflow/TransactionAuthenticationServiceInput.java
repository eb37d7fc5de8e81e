/*
 * Holds the inputs for a transaction-authentication call: a transactionLevel flag, a transaction
 * id and a string map, layered over the BaseInput fields. The two constructors set the same three
 * values and differ only in whether extraProperties is forwarded to BaseInput; in the longer one
 * it comes before the flag. No toString is defined here, so this class's string form comes from
 * its superclass chain.
 */
package com.obledor.android.core.model.input.transactionWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class TransactionAuthenticationServiceInput extends BaseInput {
	/**
	 * A primitive flag that stays false unless a constructor or setTransactionLevel sets it; it is
	 * read through isTransactionLevel.
	 */
	private boolean transactionLevel;
	private int transactionId;
	/**
	 * The caller's map itself is kept, not a copy, so later changes to it are visible through
	 * getHashMapForTransactionAuthentication.
	 */
	private HashMap<String, String> hashMapForTransactionAuthentication;

	public TransactionAuthenticationServiceInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraProperties, boolean transactionLevel, int transactionId, HashMap<String, String> hashMapForTransactionAuthentication) {
		super(componentTag, extendedProperties, extraProperties);
		this.transactionLevel = transactionLevel;
		this.transactionId = transactionId;
		this.hashMapForTransactionAuthentication = hashMapForTransactionAuthentication;
	}

	public TransactionAuthenticationServiceInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, boolean transactionLevel, int transactionId, HashMap<String, String> hashMapForTransactionAuthentication) {
		super(componentTag, extendedProperties);
		this.transactionLevel = transactionLevel;
		this.transactionId = transactionId;
		this.hashMapForTransactionAuthentication = hashMapForTransactionAuthentication;
	}

	public HashMap<String, String> getHashMapForTransactionAuthentication() {
		return hashMapForTransactionAuthentication;
	}

	public int getTransactionId() {
		return transactionId;
	}

	public boolean isTransactionLevel() {
		return transactionLevel;
	}

	public void setHashMapForTransactionAuthentication(HashMap<String, String> hashMapForTransactionAuthentication) {
		this.hashMapForTransactionAuthentication = hashMapForTransactionAuthentication;
	}

	public void setTransactionId(int transactionId) {
		this.transactionId = transactionId;
	}

	public void setTransactionLevel(boolean transactionLevel) {
		this.transactionLevel = transactionLevel;
	}
}
