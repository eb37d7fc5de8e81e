/*
 * Holds a message, an executed flag, a numeric execution status, a cart item UUID, an operation id
 * and a status description, each bound to a JSON key for Gson. The class is Java-serializable and
 * has no logic beyond field access and toString.
 */
package com.obledor.android.core.model.network.objects.cart;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding or
 * removing a field changes that id, and Java-serialized copies of the earlier shape then fail to
 * load.
 */
public class CartProcessItem implements Serializable {

    @SerializedName("Message")
    private String message;
    /**
     * This is a boxed Boolean, so a missing or null Executed key leaves it null. Unboxing it in a
     * test such as if (item.getExecuted()) then throws NullPointerException.
     */
    @SerializedName("Executed")
    private Boolean executed;
    @SerializedName("ExecutionStatus")
    private Integer executionStatus;
    /**
     * Gson reads this from a JSON string through UUID.fromString, so text that method cannot parse
     * makes the whole parse fail.
     */
    @SerializedName("CartItemId")
    private UUID cartItemId;
    @SerializedName("OperationID")
    private String operationID;
    @SerializedName("OperationStatusDescription")
    private String operationStatusDescription;

    public CartProcessItem(String message, Boolean executed, Integer executionStatus, UUID cartItemId, String operationID, String operationStatusDescription) {
        this.message = message;
        this.executed = executed;
        this.executionStatus = executionStatus;
        this.cartItemId = cartItemId;
        this.operationID = operationID;
        this.operationStatusDescription = operationStatusDescription;
    }

    public UUID getCartItemId() {
        return cartItemId;
    }

    public Boolean getExecuted() {
        return executed;
    }

    public Integer getExecutionStatus() {
        return executionStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getOperationID() {
        return operationID;
    }

    public String getOperationStatusDescription() {
        return operationStatusDescription;
    }

    public void setCartItemId(UUID cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setExecuted(Boolean executed) {
        this.executed = executed;
    }

    public void setExecutionStatus(Integer executionStatus) {
        this.executionStatus = executionStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperationID(String operationID) {
        this.operationID = operationID;
    }

    public void setOperationStatusDescription(String operationStatusDescription) {
        this.operationStatusDescription = operationStatusDescription;
    }

    /**
     * String values appear in quotes, while the flag, status and UUID print bare, for example
     * executed=true, executionStatus=2.
     */
    @Override
    public String toString() {
        return "CartProcessItem{" +
                "message='" + message + '\'' +
                ", executed=" + executed +
                ", executionStatus=" + executionStatus +
                ", cartItemId=" + cartItemId +
                ", operationID='" + operationID + '\'' +
                ", operationStatusDescription='" + operationStatusDescription + '\'' +
                '}';
    }
}
