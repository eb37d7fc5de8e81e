/*
 * Models the JSON reply for one loan account's details. Gson maps the top-level "Result" key onto
 * an inner result object, and the shared envelope fields (error, messages, success, meta info,
 * status) are handed to ResponseObject. The inner result holds the loan figures as boxed numbers
 * and the dates as raw strings, each bound to one JSON key by @SerializedName. Data only comes in
 * through deserialization, the constructors or the setters, and goes out through the getters;
 * nothing here computes or validates a value.
 */
package com.obledor.android.core.model.network.response.loans;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseLoansAccountDetails extends ResponseObject
{
	/**
	 * Java serialization compares this id when it reads back an instance of this class, so
	 * changing it makes earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 7640121187065604171L;
	/**
	 * The JSON key must match "Result" exactly, case included; when the key is absent Gson leaves
	 * this field null.
	 */
	@SerializedName("Result")
	private ResponseCreditAccountDetailsResult result;

	/**
	 * The five envelope values go to ResponseObject in the order given here; the result is stored
	 * as passed, null included.
	 */
	public ResponseLoansAccountDetails(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfoList, String status, ResponseCreditAccountDetailsResult result)
	{
		super(error, messages, success, metaInfoList, status);
		this.result = result;
	}

	public ResponseCreditAccountDetailsResult getResult()
	{
		return result;
	}

	public void setResult(ResponseCreditAccountDetailsResult result)
	{
		this.result = result;
	}

	@Override
	public String toString()
	{
		// Prints only the result, not the envelope fields held by ResponseObject; a null result
		// shows as result=null.
		return "ResponseLoansAccountDetails{" +
				"result=" + result +
				'}';
	}

	/**
	 * Non-static inner class, so code that builds one needs an enclosing instance, as in outer.new
	 * ResponseCreditAccountDetailsResult(...). Extended properties go to ResponseResultObject and
	 * the rest are loan fields keyed by their JSON names.
	 */
	public class ResponseCreditAccountDetailsResult extends ResponseResultObject
	{
		private static final long serialVersionUID = 652588452213238245L;
		/**
		 * Every numeric field is boxed, so a missing or null JSON value stays null, and unboxing
		 * it into a double or int throws NullPointerException.
		 */
		@SerializedName("LoanId")
		private String          loanId;
		@SerializedName("StartingValue")
		private Double          startingValue;
		@SerializedName("Rate")
		private Double         	rate;
		/**
		 * Dates stay as the strings the server sent; nothing here parses or checks them, so the
		 * conversion and its failures belong to callers.
		 */
		@SerializedName("StartDate")
		private String          startDate;
		@SerializedName("EndDate")
		private String        	endDate;
		@SerializedName("NextPaymentDate")
		private String        	nextPaymentDate;
		@SerializedName("NextPaymentValue")
		private Double         nextPaymentValue;
		@SerializedName("LastPaymentDate")
		private String        	lastPaymentDate;
		@SerializedName("IrregularCapital")
		private Double         irregularCapital;
		@SerializedName("UnpaidInterest")
		private Double         unpaidInterest;
		@SerializedName("RemainingBalance")
		private Double         remainingBalance;
		/**
		 * Typed as Double while loanDuration and totalPayments are Integer, so a JSON value of 3
		 * arrives as 3.0 and toString prints 3.0.
		 */
		@SerializedName("CurrentPaymentIndex")
		private Double         currentPaymentIndex;
		@SerializedName("LoanDuration")
		private Integer         loanDuration;
		@SerializedName("TotalPayments")
		private Integer         totalPayments;
		@SerializedName("CurrencyId")
		private String          currencyId;
		@SerializedName("LoanTypeId")
		private String          loanTypeId;
		@SerializedName("LoanProductId")
		private String          loanProductId;

		/**
		 * Assigns each argument to the field of the same name without checks. Many neighbouring
		 * parameters share a type, so swapping two of them, say rate and startingValue, still
		 * compiles and silently stores wrong values.
		 */
		public ResponseCreditAccountDetailsResult(List<ExtendedPropertie> extendedProperties, String loanId, Double startingValue, Double rate, String startDate, String endDate, String nextPaymentDate, Double nextPaymentValue, String lastPaymentDate, Double irregularCapital, Double unpaidInterest, Double remainingBalance, Double currentPaymentIndex, Integer loanDuration, Integer totalPayments, String currencyId, String loanTypeId, String loanProductId) {
			super(extendedProperties);
			this.loanId = loanId;
			this.startingValue = startingValue;
			this.rate = rate;
			this.startDate = startDate;
			this.endDate = endDate;
			this.nextPaymentDate = nextPaymentDate;
			this.nextPaymentValue = nextPaymentValue;
			this.lastPaymentDate = lastPaymentDate;
			this.irregularCapital = irregularCapital;
			this.unpaidInterest = unpaidInterest;
			this.remainingBalance = remainingBalance;
			this.currentPaymentIndex = currentPaymentIndex;
			this.loanDuration = loanDuration;
			this.totalPayments = totalPayments;
			this.currencyId = currencyId;
			this.loanTypeId = loanTypeId;
			this.loanProductId = loanProductId;
		}

		public String getCurrencyId() {
			return currencyId;
		}

		public Double getCurrentPaymentIndex() {
			return currentPaymentIndex;
		}

		public String getEndDate() {
			return endDate;
		}

		public Double getIrregularCapital() {
			return irregularCapital;
		}

		public String getLastPaymentDate() {
			return lastPaymentDate;
		}

		public Integer getLoanDuration() {
			return loanDuration;
		}

		public String getLoanId() {
			return loanId;
		}

		public String getLoanProductId() {
			return loanProductId;
		}

		public String getLoanTypeId() {
			return loanTypeId;
		}

		public String getNextPaymentDate() {
			return nextPaymentDate;
		}

		public Double getNextPaymentValue() {
			return nextPaymentValue;
		}

		public Double getRate() {
			return rate;
		}

		public Double getRemainingBalance() {
			return remainingBalance;
		}

		public String getStartDate() {
			return startDate;
		}

		public Double getStartingValue() {
			return startingValue;
		}

		public Integer getTotalPayments() {
			return totalPayments;
		}

		public Double getUnpaidInterest() {
			return unpaidInterest;
		}

		public void setCurrencyId(String currencyId) {
			this.currencyId = currencyId;
		}

		public void setCurrentPaymentIndex(Double currentPaymentIndex) {
			this.currentPaymentIndex = currentPaymentIndex;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public void setIrregularCapital(Double irregularCapital) {
			this.irregularCapital = irregularCapital;
		}

		public void setLastPaymentDate(String lastPaymentDate) {
			this.lastPaymentDate = lastPaymentDate;
		}

		public void setLoanDuration(Integer loanDuration) {
			this.loanDuration = loanDuration;
		}

		public void setLoanId(String loanId) {
			this.loanId = loanId;
		}

		public void setLoanProductId(String loanProductId) {
			this.loanProductId = loanProductId;
		}

		public void setLoanTypeId(String loanTypeId) {
			this.loanTypeId = loanTypeId;
		}

		public void setNextPaymentDate(String nextPaymentDate) {
			this.nextPaymentDate = nextPaymentDate;
		}

		public void setNextPaymentValue(Double nextPaymentValue) {
			this.nextPaymentValue = nextPaymentValue;
		}

		public void setRate(Double rate) {
			this.rate = rate;
		}

		public void setRemainingBalance(Double remainingBalance) {
			this.remainingBalance = remainingBalance;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}

		public void setStartingValue(Double startingValue) {
			this.startingValue = startingValue;
		}

		public void setTotalPayments(Integer totalPayments) {
			this.totalPayments = totalPayments;
		}

		public void setUnpaidInterest(Double unpaidInterest) {
			this.unpaidInterest = unpaidInterest;
		}

		@Override
		public String toString() {
			// String fields are wrapped in single quotes and numbers are not; a null loanId prints
			// as loanId='null', which looks the same as the text "null".
			return "ResponseCreditAccountDetailsResult{" +
					"loanId='" + loanId + '\'' +
					", startingValue=" + startingValue +
					", rate=" + rate +
					", startDate='" + startDate + '\'' +
					", endDate='" + endDate + '\'' +
					", nextPaymentDate='" + nextPaymentDate + '\'' +
					", nextPaymentValue=" + nextPaymentValue +
					", lastPaymentDate='" + lastPaymentDate + '\'' +
					", irregularCapital=" + irregularCapital +
					", unpaidInterest=" + unpaidInterest +
					", remainingBalance=" + remainingBalance +
					", currentPaymentIndex=" + currentPaymentIndex +
					", loanDuration=" + loanDuration +
					", totalPayments=" + totalPayments +
					", currencyId='" + currencyId + '\'' +
					", loanTypeId='" + loanTypeId + '\'' +
					", loanProductId='" + loanProductId + '\'' +
					'}';
		}
	}
}
