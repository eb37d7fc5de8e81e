/*
 * Bundles what a send-OTP-token request needs: a transaction id, a string map and a nullable
 * delivery type id, on top of the BaseInput fields. Both constructors store the same three values
 * and differ only in whether extra properties reach the superclass. Setters can replace any of the
 * three values after construction.
 */
package com.obledor.android.core.model.input.transactionWorkflow;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SendOtpTokenInput extends BaseInput {
	private int transactionId;
	/**
	 * The caller's map is stored by reference, not copied, so entries added or removed after
	 * construction show up in getHashMapForOtpToken and in toString.
	 */
	private HashMap<String, String> hashMapForOtpToken;
	/**
	 * Boxed, so null is accepted and returned unchanged; a caller that unboxes a null value into
	 * an int gets a NullPointerException.
	 */
	private Integer deliveryTypeId;

	public SendOtpTokenInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, int transactionId, HashMap<String, String> hashMapForOtpToken, Integer deliveryTypeId) {
		super(componentTag, extendedProperties);
		this.transactionId = transactionId;
		this.hashMapForOtpToken = hashMapForOtpToken;
		this.deliveryTypeId = deliveryTypeId;
	}

 public SendOtpTokenInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraProperties, int transactionId, HashMap<String, String> hashMapForOtpToken, Integer deliveryTypeId) {
        super(componentTag, extendedProperties, extraProperties);
        this.transactionId = transactionId;
        this.hashMapForOtpToken = hashMapForOtpToken;
        this.deliveryTypeId = deliveryTypeId;
    }

	public Integer getDeliveryTypeId() {
		return deliveryTypeId;
	}

	public HashMap<String, String> getHashMapForOtpToken() {
		return hashMapForOtpToken;
	}

	public int getTransactionId() {
		return transactionId;
	}

	public void setDeliveryTypeId(Integer deliveryTypeId) {
		this.deliveryTypeId = deliveryTypeId;
	}

	public void setHashMapForOtpToken(HashMap<String, String> hashMapForOtpToken) {
		this.hashMapForOtpToken = hashMapForOtpToken;
	}

	public void setTransactionId(int transactionId) {
		this.transactionId = transactionId;
	}

	@Override
	public String toString() {
		return "SendOtpTokenInput{" +
				"transactionId=" + transactionId +
				", hashMapForOtpToken=" + hashMapForOtpToken +
				", deliveryTypeId=" + deliveryTypeId +
				'}';
	}
}
