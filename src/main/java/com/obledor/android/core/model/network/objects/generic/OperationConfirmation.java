/*
 * Response result that adds a single OperationResult flag to the extended properties held by
 * ResponseResultObject.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "Result" of a call that only confirms an operation.
 */
public class OperationConfirmation extends ResponseResultObject {

    /**
     * A fixed serial version keeps Java-serialized copies readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 6209473163640826591L;

    @SerializedName("OperationResult")
    private Boolean operationResult;

    public OperationConfirmation(List<ExtendedPropertie> extendedProperties, Boolean operationResult) {
        super(extendedProperties);
        this.operationResult = operationResult;
    }

    /**
     * May return null. Unboxing the result straight into a boolean throws NullPointerException in
     * that case.
     */
    public Boolean getOperationResult() {
        return operationResult;
    }

    @Override
    public String toString() {
        return "OperationConfirmation{" +
                "operationResult=" + operationResult +
                '}';
    }
}
