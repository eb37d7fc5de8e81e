/*
 * Holds the payload shared by ResponseMessageSend and ResponseMessageDelete: an operation
 * identifier, a message identifier and a success flag, on top of the extended properties kept by
 * ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMessagesActionResult extends ResponseResultObject {
	//<editor-fold desc="Expand Collapse">
	
	private static final long serialVersionUID = 1223280674027195522L;
	
	@SerializedName("OperationId")
	private String operationId;
	
	/**
	 * MessageId is a String here, while ResponseMessage reads "MessageID" as an Integer, so
	 * comparing the two needs a conversion; the key spellings also differ in case.
	 */
	@SerializedName("MessageId")
	private String messageId;
	
	/**
	 * The key must stay spelled exactly as "Succeded" to match the JSON. The value is a Boolean
	 * wrapper, so a missing key leaves it null rather than false.
	 */
	@SerializedName("Succeded")
	private Boolean succeded;
	
	public ResponseMessagesActionResult(List<ExtendedPropertie> extendedProperties, String operationId, String messageId, Boolean succeded) {
		super(extendedProperties);
		this.operationId = operationId;
		this.messageId = messageId;
		this.succeded = succeded;
	}
	
	public String getMessageId() {
		return messageId;
	}

	public String getOperationId() {
		return operationId;
	}

	public Boolean getSucceded() {
		return succeded;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}

	public void setSucceded(Boolean succeded) {
		this.succeded = succeded;
	}

    @Override
    public String toString() {
        return "ResponseMessagesResult{" +
                "operationId='" + operationId + '\'' +
                ", messageId='" + messageId + '\'' +
                ", succeded=" + succeded +
                '}';
    }

    //</editor-fold>
}
