/*
 * Models a response whose Result object carries a ProcessId and a CustomerIdNumber. ResponseObject
 * holds the shared error, message, success, meta-info and status parts. This class adds only the
 * Result, which Gson deserialises into the nested AccountOpeningAccountNameOut.
 */
package com.obledor.android.core.model.network.response.accountOpening;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class ResponseAccountName extends ResponseObject {

	/**
	 * Java serialization checks this id when it reads a stored instance back, so changing it makes
	 * earlier serialised copies unreadable.
	 */
	private static final long serialVersionUID = -5229301529300714644L;
	@SerializedName("Result")
	private AccountOpeningAccountNameOut result;

	public ResponseAccountName(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, AccountOpeningAccountNameOut result) {
		super(errors, messages, success, metaInfo, status);
		this.result = result;
	}

	public AccountOpeningAccountNameOut getResult() {
		return result;
	}

	public void setResult(AccountOpeningAccountNameOut result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "ResponseAccountName{" +
				"result=" + result +
				'}';
	}

	public static class AccountOpeningAccountNameOut extends ResponseResultObject {
		private static final long serialVersionUID = -6329034250516243815L;

		/**
		 * BigDecimal keeps the JSON number exactly, with no rounding, even beyond the range of
		 * long. The field is public, so it can be changed without the setter.
		 */
		@SerializedName("ProcessId")
		public BigDecimal processId;
		@SerializedName("CustomerIdNumber")
		public String customerIdNumber;

		public AccountOpeningAccountNameOut(List<ExtendedPropertie> extendedProperties, BigDecimal processId, String customerIdNumber) {
			super(extendedProperties);
			this.processId = processId;
			this.customerIdNumber = customerIdNumber;
		}

		public String getCustomerIdNumber() {
			return customerIdNumber;
		}

		public BigDecimal getProcessId() {
			return processId;
		}

		public void setCustomerIdNumber(String customerIdNumber) {
			this.customerIdNumber = customerIdNumber;
		}

		public void setProcessId(BigDecimal processId) {
			this.processId = processId;
		}

		/**
		 * Uses BigDecimal.toString, which keeps exponent notation, so a JSON value of 1E+3 prints
		 * as '1E+3' rather than '1000'.
		 */
		@Override
		public String toString() {
			return "AccountOpeningAccountNameOut{" +
					"ProcessId='" + processId + '\'' +
					", CustomerIdNumber='" + customerIdNumber + '\'' +
					'}';
		}
	}
}
