/*
 * Carries the parameters of a request for one operation's details: an operation id and an optional
 * notFormatted flag, on top of the componentTag, extended properties and optional headers that
 * BaseInput holds. The four constructors cover each mix of with or without headers and with or
 * without the flag. Those without the flag leave it null, so callers of getNotFormatted must
 * handle null as well as true and false.
 */
package com.obledor.android.core.model.input.operation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class OperationDetailsInput extends BaseInput {

    private String operationId;
    /**
     * Boxed Boolean with three states; it stays null unless one of the two flag-taking
     * constructors or the setter assigns it.
     */
    private Boolean notFormatted;

    public OperationDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
    }

    public OperationDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId, Boolean notFormatted) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
        this.notFormatted = notFormatted;
    }

    /**
     * Same as the first constructor but hands headers to BaseInput's three-argument constructor;
     * notFormatted stays null.
     */
    public OperationDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String operationId) {
        super(componentTag, extendedProperties, headers);
        this.operationId = operationId;
    }

    public OperationDetailsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headers, String operationId, Boolean notFormatted) {
        super(componentTag, extendedProperties, headers);
        this.operationId = operationId;
        this.notFormatted = notFormatted;
    }

    public Boolean getNotFormatted() {
        return notFormatted;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setNotFormatted(Boolean notFormatted) {
        this.notFormatted = notFormatted;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Prints only this class's fields; componentTag, extended properties and headers held by
     * BaseInput are not included.
     */
    @Override
    public String toString() {
        return "OperationDetailsInput{" +
                "operationId='" + operationId + '\'' +
                ", notFormatted=" + notFormatted +
                '}';
    }
}
