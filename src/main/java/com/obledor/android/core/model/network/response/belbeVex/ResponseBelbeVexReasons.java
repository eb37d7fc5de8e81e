/*
 * Models a server reply whose "Result" JSON object carries a list of CardReason entries under the
 * key "Reasons", on top of the shared status, error, message and meta fields passed to
 * ResponseObject. The outer object holds one result. The result is an inner class, so building one
 * in code needs an existing outer instance (outer.new ResponseBelbeVexReasonsResult(...)), and it
 * keeps a hidden link to that instance.
 */
package com.obledor.android.core.model.network.response.belbeVex;

import com.obledor.android.core.model.network.objects.cards.CardReason;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseBelbeVexReasons extends ResponseObject {

	/**
	 * Fixed stream id for Java serialization; changing it makes earlier serialized forms
	 * unreadable.
	 */
	private static final long serialVersionUID = 770601172161309390L;
	
	@SerializedName("Result")
    private ResponseBelbeVexReasonsResult result;

    public ResponseBelbeVexReasons(ErrorObj error, List<ApiMessages> messages, Boolean succeeded, MetaInfoObj metaInfo, String status, ResponseBelbeVexReasonsResult result) {
        super(error, messages, succeeded, metaInfo, status);
        this.result = result;
    }

	public ResponseBelbeVexReasonsResult getResult() {
		return result;
	}

	public void setResult(ResponseBelbeVexReasonsResult result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "ResponseBelbeVexReasons{" +
				"result=" + result +
				'}';
	}

	/**
	 * Non-static inner class, so serializing it also pulls in the enclosing
	 * ResponseBelbeVexReasons.
	 */
	public class ResponseBelbeVexReasonsResult extends ResponseResultObject {
		
		private static final long serialVersionUID = -8176405735532554894L;
		
		@SerializedName("Reasons")
        private List<CardReason> reasons = new ArrayList<>();

        /**
         * The constructor argument replaces the empty ArrayList from the field initializer, so
         * passing null leaves reasons null rather than empty.
         */
        public ResponseBelbeVexReasonsResult(List<ExtendedPropertie> extendedProperties, List<CardReason> reasons) {
            super(extendedProperties);
            this.reasons = reasons;
        }

		/**
		 * Returns the stored list itself, so changes made by the caller alter this result.
		 */
		public List<CardReason> getReasons() {
			return reasons;
		}

		public void setReasons(List<CardReason> reasons) {
			this.reasons = reasons;
		}

		@Override
		public String toString() {
			return "ResponseBelbeVexReasonsResult{" +
					"reasons=" + reasons +
					'}';
		}
	}
}
