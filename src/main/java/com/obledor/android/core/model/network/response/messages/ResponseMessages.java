/*
 * Holds the reply carrying a list of messages. ResponseObject supplies the status fields, and the
 * "Result" key is mapped to the inner ResponseMessagesResult. That inner class pairs the "Items"
 * list of MessageItem objects with a "TotalResults" number and passes extended properties to
 * ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseMessages extends ResponseObject {
	
	//<editor-fold desc="Expand Collapse">
	private static final long serialVersionUID = 3860669686989313982L;
	
	@SerializedName("Result")
	private ResponseMessagesResult result;
	
	public ResponseMessages(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseMessagesResult result) {
		super(errors, messages, success, metaInfo, status);
		this.result = result;
	}

	public ResponseMessagesResult getResult() {
		return result;
	}

	public void setResult(ResponseMessagesResult result) {
		this.result = result;
	}

    @Override
    public String toString() {
        return "ResponseMessages{" +
                "result=" + result +
                '}';
    }
//</editor-fold>
	
	public class ResponseMessagesResult extends ResponseResultObject {
        //<editor-fold desc="Expand Collapse">

		private static final long serialVersionUID = 1223280674027195522L;
		
		/**
		 * The empty ArrayList only lasts until the constructor runs, since the constructor assigns
		 * the passed list unconditionally. Passing null leaves items null, and the list is stored
		 * rather than copied, so later changes to it show here.
		 */
		@SerializedName("Items")
		private List<MessageItem> items = new ArrayList<>();
		
		/**
		 * Read from its own key and not derived from items, so it need not equal items.size().
		 */
		@SerializedName("TotalResults")
		private Integer totalResults;
		
		/**
		 * Because this is an inner class, it must be created from an enclosing ResponseMessages,
		 * e.g. response.new ResponseMessagesResult(props, list, 10).
		 */
		public ResponseMessagesResult(List<ExtendedPropertie> extendedProperties, List<MessageItem> items, Integer totalResults) {
			super(extendedProperties);
			this.items = items;
			this.totalResults = totalResults;
		}

		public List<MessageItem> getItems() {
			return items;
		}

		public Integer getTotalResults() {
			return totalResults;
		}

		public void setItems(List<MessageItem> items) {
			this.items = items;
		}

		public void setTotalResults(Integer totalResults) {
			this.totalResults = totalResults;
		}

        /**
         * Prints every MessageItem through the list's own toString, so the output grows with the
         * number of items.
         */
        @Override
        public String toString() {
            return "ResponseMessagesResult{" +
                    "items=" + items +
                    ", totalResults=" + totalResults +
                    '}';
        }

        //</editor-fold>
    }
}
