/*
 * Wraps the result of a customer lookup: a flag bound to the UserRegisteredCore key, a nested
 * CustomerData object that Gson parses from the CustomerData key, and the extended-property list
 * passed to ResponseResultObject.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckCustomer extends ResponseResultObject {

	private static final long serialVersionUID = -5336303761754008251L;

	@SerializedName("UserRegisteredCore")
	private Boolean userRegisteredCore;

	/**
	 * Null when the JSON omits the CustomerData key, so callers need a check before reading its
	 * getters.
	 */
	@SerializedName("CustomerData")
	private CustomerData customerData;


	public CheckCustomer(List<ExtendedPropertie> extendedPropertie, Boolean userRegisteredCore, CustomerData customerData) {
		super(extendedPropertie);
		this.userRegisteredCore = userRegisteredCore;
		this.customerData = customerData;
	}

	public CustomerData getCustomerData() {
		return customerData;
	}

	public Boolean getUserRegisteredCore() {
		return userRegisteredCore;
	}

	public void setCustomerData(CustomerData customerData) {
		this.customerData = customerData;
	}

	public void setUserRegisteredCore(Boolean userRegisteredCore) {
		this.userRegisteredCore = userRegisteredCore;
	}

	/**
	 * Prints the nested object through CustomerData.toString, or null when absent.
	 */
	@Override
	public String toString() {
		return "CheckCustomer{" +
				"UserRegisteredCore=" + userRegisteredCore +
				", CustomerData=" + customerData +
				'}';
	}

}
