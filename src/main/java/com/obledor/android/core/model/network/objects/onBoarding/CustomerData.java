/*
 * Holds the customer fields nested inside a CheckCustomer response, each bound to a JSON key by
 * @SerializedName. It implements Serializable itself so that a serialized CheckCustomer can
 * include it. The class only stores and returns values.
 */
package com.obledor.android.core.model.network.objects.onBoarding;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerData implements Serializable {

	private static final long serialVersionUID = -5336303761754008251L;

	@SerializedName("Name")
	private String name;

	@SerializedName("TaxID")
	private String taxID;

	@SerializedName("Branch")
	private String branch;

	/**
	 * Boxed Integer that is null when the key is missing; unboxing it without a check throws
	 * NullPointerException.
	 */
	@SerializedName("Segment")
	private Integer segment;

	@SerializedName("CustomerID")
	private String customerID;


	/**
	 * Assigns each value as given; Gson does not call it when parsing.
	 */
	public CustomerData(String name, String taxID, String branch, Integer segment, String customerID) {
		this.name = name;
		this.taxID = taxID;
		this.branch = branch;
		this.segment = segment;
		this.customerID = customerID;
	}

	public String getBranch() {
		return branch;
	}

	public String getCustomerID() {
		return customerID;
	}

	public String getName() {
		return name;
	}

	public Integer getSegment() {
		return segment;
	}

	public String getTaxID() {
		return taxID;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSegment(Integer segment) {
		this.segment = segment;
	}

	public void setTaxID(String taxID) {
		this.taxID = taxID;
	}

	@Override
	public String toString() {
		return "CustomerData{" +
				"Name=" + name +
				", TaxID=" + taxID +
				", Branch="+ branch +
				", Segment="+ segment +
				", CustomerID="+ customerID +
				'}';
	}

}
