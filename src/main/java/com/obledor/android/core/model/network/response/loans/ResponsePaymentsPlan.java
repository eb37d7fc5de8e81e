/*
 * Models one page of loan payments returned by the server. The envelope fields go to
 * ResponseObject, and the "Result" key maps onto an inner object holding a more-pages flag, a
 * count and the payment list. A caller can read the flag to decide whether to ask for another
 * page; this class only carries it.
 */
package com.obledor.android.core.model.network.response.loans;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponsePaymentsPlan extends ResponseObject
{
	private static final long serialVersionUID = 3921726086156412474L;
	@SerializedName("Result")
	private ResponseFinancialRecordsResult result;


	public ResponsePaymentsPlan(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfoList, String status, ResponseFinancialRecordsResult result)
	{
		super(error, messages, success, metaInfoList, status);
		this.result = result;
	}

	public ResponseFinancialRecordsResult getResult()
	{
		return result;
	}

	public void setResult(ResponseFinancialRecordsResult result)
	{
		this.result = result;
	}

	@Override
	public String toString()
	{
		return "ResponsePaymentsPlan{" +
				"result=" + result +
				'}';
	}

	/**
	 * Non-static inner class, so code that builds one needs an enclosing ResponsePaymentsPlan
	 * instance.
	 */
	public class ResponseFinancialRecordsResult extends ResponseResultObject
	{
		private static final long serialVersionUID = 3179762327569886291L;
		@SerializedName("HasMorePages")
		private Boolean hasMorePages;
		@SerializedName("Count")
		private Integer count;
		/**
		 * The constructor replaces this empty list with whatever it receives, so passing null
		 * leaves loanPayments null despite the initializer.
		 */
		@SerializedName("LoanPayments")
		private List<LoanPayment> loanPayments=new ArrayList<LoanPayment>();

		/**
		 * Stores the list reference as given, so later changes to the caller's list show through
		 * getLoanPayments.
		 */
		public ResponseFinancialRecordsResult(List<ExtendedPropertie> extendedProperties, Boolean hasMorePages, Integer count, List<LoanPayment> loanPayments) {
			super(extendedProperties);
			this.hasMorePages = hasMorePages;
			this.count = count;
			this.loanPayments = loanPayments;
		}

		public Integer getCount() {
			return count;
		}

		public Boolean getHasMorePages() {
			return hasMorePages;
		}

		/**
		 * Returns the stored list itself; adding to or removing from it changes this result's
		 * contents.
		 */
		public List<LoanPayment> getLoanPayments() {
			return loanPayments;
		}

		public void setCount(Integer count) {
			this.count = count;
		}

		public void setHasMorePages(Boolean hasMorePages) {
			this.hasMorePages = hasMorePages;
		}

		public void setLoanPayments(List<LoanPayment> loanPayments) {
			this.loanPayments = loanPayments;
		}

		@Override
		public String toString() {
			// Each list item is printed through LoanPayment's own toString.
			return "ResponseFinancialRecordsResult{" +
					"hasMorePages=" + hasMorePages +
					", count=" + count +
					", loanPayments=" + loanPayments +
					'}';
		}
	}
}
