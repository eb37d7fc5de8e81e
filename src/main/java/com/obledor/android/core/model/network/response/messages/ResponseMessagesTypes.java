/*
 * Holds the reply listing message types. Unlike the other message responses, it passes a
 * ProgressObj to the six-argument ResponseObject constructor, and its "Result" object maps to the
 * inner ResponseMessagesTypesResult. That inner result carries three keys at once: an "Items" list
 * of ItemMessagesTypes, a nested "Result" of ResultMessagesTypes and a "TotalResults" number, so
 * the JSON has a Result inside a Result.
 */
package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.objects.messages.ResultMessagesTypes;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseMessagesTypes extends ResponseObject {
	
	//<editor-fold desc="Expand Collapse">
	private static final long serialVersionUID = 3921726086156412474L;
	
	@SerializedName("Result")
	private ResponseMessagesTypesResult result;
	
	/**
	 * progress goes to ResponseObject together with the five status values; result is stored
	 * unchecked and may be null.
	 */
	public ResponseMessagesTypes(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ProgressObj progress, ResponseMessagesTypesResult result) {
		super(errors, messages, success, metaInfo, status, progress);
		this.result = result;
	}

	public ResponseMessagesTypesResult getResult() {
		return result;
	}

	public void setResult(ResponseMessagesTypesResult result) {
		this.result = result;
	}

    @Override
    public String toString() {
        return "ResponseMessagesTypes{" +
                "result=" + result +
                '}';
    }

    //</editor-fold>
	
	public class ResponseMessagesTypesResult extends ResponseResultObject {
        //<editor-fold desc="Expand Collapse">

		private static final long serialVersionUID = 750116366729061514L;
		
		/**
		 * The Java field name differs from both the "Items" key and the getItems/setItems
		 * accessors. Gson maps by the annotated field, so renaming the field or the accessors
		 * leaves the JSON mapping unchanged, while changing the key string does not.
		 */
		@SerializedName("Items")
		private List<ItemMessagesTypes> itemsMessagesTypes = new ArrayList<>();
		
		/**
		 * This "Result" key belongs to the inner object and is read separately from the outer
		 * "Result" that holds the whole ResponseMessagesTypesResult.
		 */
		@SerializedName("Result")
		private ResultMessagesTypes resultMessagesTypes;
		
		@SerializedName("TotalResults")
		private Integer totalResults;
		
		/**
		 * Stores the list as given rather than copying it, replacing the empty ArrayList. Because
		 * this is an inner class, it must be created through an enclosing ResponseMessagesTypes
		 * instance.
		 */
		public ResponseMessagesTypesResult(List<ExtendedPropertie> extendedProperties, List<ItemMessagesTypes> itemsMessagesTypes, ResultMessagesTypes resultMessagesTypes, Integer totalResults) {
			super(extendedProperties);
			this.itemsMessagesTypes = itemsMessagesTypes;
			this.resultMessagesTypes = resultMessagesTypes;
			this.totalResults = totalResults;
		}

		public List<ItemMessagesTypes> getItems() {
			return itemsMessagesTypes;
		}

		public ResultMessagesTypes getResult() {
			return resultMessagesTypes;
		}

		public Integer getTotalResults() {
			return totalResults;
		}

		public void setItems(List<ItemMessagesTypes> itemsMessagesTypes) {
			this.itemsMessagesTypes = itemsMessagesTypes;
		}

		public void setResult(ResultMessagesTypes resultMessagesTypes) {
			this.resultMessagesTypes = resultMessagesTypes;
		}

		public void setTotalResults(Integer totalResults) {
			this.totalResults = totalResults;
		}

		@Override
		public String toString() {
			return "ResponseMessagesTypesResult{" +
					"itemsMessagesTypes=" + itemsMessagesTypes +
					", resultMessagesTypes=" + resultMessagesTypes +
					", totalResults=" + totalResults +
					'}';
		}
		//</editor-fold>
    }
}
