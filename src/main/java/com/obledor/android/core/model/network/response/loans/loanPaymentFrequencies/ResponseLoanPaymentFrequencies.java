/*
 * Carries the server's list of loan payment frequencies. Gson fills the "Result" key into an inner
 * object whose single field maps "Types" onto a list of Periodicity values. The envelope data
 * reaches ResponseObject through the constructor, and the result is read and replaced through
 * plain accessors.
 */
package com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for the loan payment frequencies call. It uses the longer ResponseObject constructor,
 * which carries message, status, progress and next security token.
 */
public class ResponseLoanPaymentFrequencies extends ResponseObject
{
	private static final long serialVersionUID = 6684256457212401025L;
	@SerializedName("Result")
	private ResponseLoanPaymentFrequenciesResult result;

	/**
	 * The first eight arguments are forwarded to ResponseObject in the same order. Here success
	 * comes after status and progress, while in the five-argument form used by the other loan
	 * responses it follows messages.
	 */
	public ResponseLoanPaymentFrequencies(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfoList, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, ResponseLoanPaymentFrequenciesResult result) {
		super(error, messages, metaInfoList, message, status, progress, success, nextSecurityToken);
		this.result = result;
	}

	public ResponseLoanPaymentFrequenciesResult getResult()
	{
		return result;
	}

	public void setResult(ResponseLoanPaymentFrequenciesResult result)
	{
		this.result = result;
	}

	@Override
	public String toString()
	{
		return "ResponseLoanPaymentFrequencies{" +
				"result=" + result +
				'}';
	}

	/**
	 * Non-static inner class, so code that builds one needs an enclosing
	 * ResponseLoanPaymentFrequencies instance.
	 */
	public class ResponseLoanPaymentFrequenciesResult extends ResponseResultObject
	{
		private static final long serialVersionUID = 6307657931812168472L;
		/**
		 * Gson leaves this null when the JSON has no "Types" key, so callers cannot count on an
		 * empty list.
		 */
		@SerializedName("Types")
		private List<Periodicity> types;

		public ResponseLoanPaymentFrequenciesResult(List<ExtendedPropertie> extendedProperties, List<Periodicity> types) {
			super(extendedProperties);
			this.types = types;
		}

		/**
		 * Returns the stored list itself, so changes the caller makes to it change this result.
		 */
		public List<Periodicity> getTypes()
		{
			return types;
		}

		public void setTypes(List<Periodicity> types)
		{
			this.types = types;
		}

		@Override
		public String toString()
		{
			// Each Periodicity in the list is printed through its own toString.
			return "ResponseLoanPaymentFrequenciesResult{" +
					"types=" + types +
					'}';
		}
	}
}
