/*
 * Holds the reply that reports a count of new messages. ResponseObject carries the status fields,
 * and the "Result" key is mapped to the inner ResponseMessageNewCountResult, which adds a single
 * "Count" value to the extended properties kept by ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMessageNewCount extends ResponseObject {
	
	//<editor-fold desc="Expand Collapse">
	private static final long serialVersionUID = 3860669686989313982L;
	
	@SerializedName("Result")
	private ResponseMessageNewCountResult result;
	
	/**
	 * Stores result as given; when it is null, getResult() returns null and callers must check
	 * before reading the count.
	 */
	public ResponseMessageNewCount(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseMessageNewCountResult result) {
		super(errors, messages, success, metaInfo, status);
		this.result = result;
	}

	public ResponseMessageNewCountResult getResult() {
		return result;
	}

	public void setResult(ResponseMessageNewCountResult result) {
		this.result = result;
	}

    @Override
    public String toString() {
        return "ResponseMessageNewCount{" +
                "result=" + result +
                '}';
    }

    //</editor-fold>
	
	public class ResponseMessageNewCountResult extends ResponseResultObject {
        //<editor-fold desc="Expand Collapse">

		private static final long serialVersionUID = 1223280674027195522L;
		
		/**
		 * Integer, not int, so a missing "Count" key stays null; auto-unboxing it to int then
		 * throws NullPointerException.
		 */
		@SerializedName("Count")
		private Integer count;
		
		/**
		 * Hands extendedProperties to ResponseResultObject and keeps count. Because this is an
		 * inner class, it must be created from an enclosing ResponseMessageNewCount, e.g.
		 * response.new ResponseMessageNewCountResult(props, 3).
		 */
		public ResponseMessageNewCountResult(List<ExtendedPropertie> extendedProperties, Integer count) {
			super(extendedProperties);
			this.count = count;
		}

		public Integer getCount() {
			return count;
		}

		public void setCount(Integer count) {
			this.count = count;
		}

        @Override
        public String toString() {
            return "ResponseMessageNewCountResult{" +
                    "count=" + count +
                    '}';
        }

        //</editor-fold>
    }
}
