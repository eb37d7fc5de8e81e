/*
 * Holds the outcome wrapper that Gson reads from the Success, Message and OperationId keys. It is
 * Serializable with a fixed serialVersionUID, so stored instances stay readable while the field
 * layout remains compatible.
 */
package com.obledor.android.core.model.network.objects.messages;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultMessagesTypes implements Serializable {

    private static final long serialVersionUID = -3432588240704155205L;
    @SerializedName("Success")
    private Boolean success;
    /**
     * Message and OperationId are typed Object, so their runtime type follows the JSON value, for
     * example a String for text or a Double for a number.
     */
    @SerializedName("Message")
    private Object message;
    @SerializedName("OperationId")
    private Object operationId;

    public ResultMessagesTypes(Boolean success, Object message, Object operationId) {
        this.success = success;
        this.message = message;
        this.operationId = operationId;
    }

    public Object getMessage() {
        return message;
    }

    public Object getOperationId() {
        return operationId;
    }

    /**
     * Null when Success is absent, so test it with Boolean.TRUE.equals instead of unboxing.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setOperationId(Object operationId) {
        this.operationId = operationId;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
