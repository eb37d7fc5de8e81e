/*
 * Holds the reply to a send request, pairing the ResponseObject status fields with a "Result"
 * mapped onto ResponseMessagesActionResult, the same payload type ResponseMessageDelete uses.
 */
package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMessageSend extends ResponseObject {
	
	//<editor-fold desc="Expand Collapse">
	private static final long serialVersionUID = 3860669686989313982L;
	
	@SerializedName("Result")
	private ResponseMessagesActionResult result;
	
	/**
	 * Forwards the five status values to ResponseObject and stores result without a null check.
	 */
	public ResponseMessageSend(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseMessagesActionResult result) {
		super(errors, messages, success, metaInfo, status);
		this.result = result;
	}

	public ResponseMessagesActionResult getResult() {
		return result;
	}

	public void setResult(ResponseMessagesActionResult result) {
		this.result = result;
	}

    /**
     * Prints only result, omitting the inherited status fields.
     */
    @Override
    public String toString() {
        return "ResponseMessageSend{" +
                "result=" + result +
                '}';
    }
//</editor-fold>
	
}
