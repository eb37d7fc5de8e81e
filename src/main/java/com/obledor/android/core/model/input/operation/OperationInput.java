/*
 * Describes an action on one existing operation, identified by operationId and transactionId, with
 * an isOwnAuthorization flag and an optional reason. These are layered over BaseTransactionInput's
 * credential, token, schedule, favorite, cart and execution-date data. Four constructors forward
 * those transaction fields to the parent, either without or with headers, and differ by whether a
 * reason is given. Two more skip the transaction fields and set only the operation fields and the
 * extended properties. getOperationId and setOperationId are overridden to read and write this
 * class's own operationId field.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OperationInput extends BaseTransactionInput {
    private String operationId;
    private Integer transactionId;
    /**
     * Primitive flag that every constructor sets; its setter is named setOwnAuthorization, without
     * the is- prefix.
     */
    private boolean isOwnAuthorization;
    /**
     * Null unless one of the reason-taking constructors or setReason supplies it.
     */
    private String reason;

    public OperationInput(Integer componentTag,
                          List<ExtendedPropertie> extendedProperties,
                          String credentialType,
                          String tokenValue,
                          ScheduleInput schedule,
                          String favoriteId,
                          String editCartId,
                          Date executionDate,
                          String operationId,
                          Integer transactionId,
                          boolean isOwnAuthorization
    ) {
        // The same operationId goes both to the parent constructor and to this class's own field,
        // which the overridden getOperationId returns.
        super(componentTag, extendedProperties, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, executionDate);
        this.operationId = operationId;
        // favoriteId goes only to the parent.
        this.transactionId = transactionId;
        this.isOwnAuthorization = isOwnAuthorization;
    }

    public OperationInput(Integer componentTag,
                          List<ExtendedPropertie> extendedProperties,
                          String credentialType,
                          String tokenValue,
                          ScheduleInput schedule,
                          String favoriteId,
                          String editCartId,
                          Date executionDate,
                          String operationId,
                          Integer transactionId,
                          boolean isOwnAuthorization,
                          String reason
    ) {
        super(componentTag, extendedProperties, credentialType, tokenValue, schedule, favoriteId, editCartId, operationId, executionDate);
        this.operationId = operationId;
        this.transactionId = transactionId;
        this.isOwnAuthorization = isOwnAuthorization;
        this.reason = reason;
    }

    public OperationInput(Integer componentTag,
                          List<ExtendedPropertie> extendedProperties,
                          HashMap<String, String> headers,
                          String credentialType,
                          String tokenValue,
                          ScheduleInput schedule,
                          String favoriteId,
                          String editCartId,
                          String reference,
                          Date executionDate,
                          String operationId,
                          Integer transactionId,
                          boolean isOwnAuthorization
    ) {
        // Unlike the header-less constructors, this hands reference rather than operationId to the
        // parent, so operationId reaches only this class's field; reason stays null.
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, schedule, favoriteId, editCartId, reference, executionDate);
        this.operationId = operationId;
        this.transactionId = transactionId;
        this.isOwnAuthorization = isOwnAuthorization;
    }

    public OperationInput(Integer componentTag,
                          List<ExtendedPropertie> extendedProperties,
                          HashMap<String, String> headers,
                          String credentialType,
                          String tokenValue,
                          ScheduleInput schedule,
                          String favoriteId,
                          String editCartId,
                          String reference,
                          Date executionDate,
                          String operationId,
                          Integer transactionId,
                          boolean isOwnAuthorization,
                          String reason
    ) {
        super(componentTag, extendedProperties, headers, credentialType, tokenValue, schedule, favoriteId, editCartId, reference, executionDate);
        this.operationId = operationId;
        this.transactionId = transactionId;
        this.isOwnAuthorization = isOwnAuthorization;
        this.reason = reason;
    }

    /**
     * Calls the parent's no-argument constructor implicitly, so parent data such as componentTag,
     * credentials and schedule is not passed in. Only the operation fields and, through the
     * inherited setter, the extended properties are set.
     */
    public OperationInput(String operationId, Integer transactionId, boolean isOwnAuthorization, String reason, List<ExtendedPropertie> extendedProperties) {
        this.operationId = operationId;
        this.transactionId = transactionId;
        this.isOwnAuthorization = isOwnAuthorization;
        this.reason = reason;
        setExtendedProperties(extendedProperties);
    }

    /**
     * Same as the previous constructor with reason left null.
     */
    public OperationInput(String operationId, Integer transactionId, boolean isOwnAuthorization, List<ExtendedPropertie> extendedProperties) {
        this.operationId = operationId;
        this.transactionId = transactionId;
        this.isOwnAuthorization = isOwnAuthorization;
        setExtendedProperties(extendedProperties);
    }

    /**
     * Overrides the parent accessor so it returns this class's field, which the constructors and
     * setOperationId assign.
     */
    @Override
    public String getOperationId() {
        return operationId;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns the value supplied as transactionId by the constructors, unless setTransactionId
     * replaced it.
     */
    public Integer getTransactionId() {
        return transactionId;
    }

    public boolean isOwnAuthorization() {
        return isOwnAuthorization;
    }

    /**
     * Writes only this class's field and does not call the parent setter, so any operationId value
     * held by the parent is left unchanged.
     */
    @Override
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOwnAuthorization(boolean ownAuthorization) {
        isOwnAuthorization = ownAuthorization;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }
}
