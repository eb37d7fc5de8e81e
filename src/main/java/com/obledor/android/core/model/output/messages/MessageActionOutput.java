/*
 * Copies the operation id, message id and success flag of a message-action result into a
 * BaseOutput subtype.
 */
package com.obledor.android.core.model.output.messages;

import com.obledor.android.core.model.network.response.messages.ResponseMessagesActionResult;
import com.obledor.android.core.model.output.BaseOutput;

public class MessageActionOutput extends BaseOutput {
     private String messageId;
     private String operationId;
     /**
      * Boxed, so it stays null when the response gave no value.
      */
     private Boolean succeded;

    /**
     * There is no super call, so error, status and headers are whatever BaseOutput's no-argument
     * constructor sets, and a null response throws NullPointerException.
     */
    public MessageActionOutput(ResponseMessagesActionResult response) {
        this.operationId = response.getOperationId();
        this.messageId = response.getMessageId();
        this.succeded = response.getSucceded();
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

}
