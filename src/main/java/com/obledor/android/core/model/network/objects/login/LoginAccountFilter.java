/*
 * One permission entry, recording for an operation id whether the account can execute it and
 * whether it can authorize it. It declares no serialVersionUID, so the JVM derives one from the
 * class shape, and changing members breaks reading data serialized before the change.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginAccountFilter implements Serializable {

    @SerializedName("OperationId")
    private Integer operationId;
    @SerializedName("CanExecute")
    private Boolean canExecute;
    @SerializedName("CanAuthorize")
    private Boolean canAuthorize;


    /**
     * Any argument may be null. Unboxing a null flag in a condition throws NullPointerException.
     */
    public LoginAccountFilter(Integer operationId, Boolean canExecute, Boolean canAuthorize) {
        this.operationId = operationId;
        this.canExecute = canExecute;
        this.canAuthorize = canAuthorize;
    }

    public Boolean getCanAuthorize() {
        return canAuthorize;
    }

    public Boolean getCanExecute() {
        return canExecute;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public void setCanAuthorize(Boolean canAuthorize) {
        this.canAuthorize = canAuthorize;
    }

    public void setCanExecute(Boolean canExecute) {
        this.canExecute = canExecute;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    @Override
    public String toString() {
        return "LoginAccountFilter{" +
                "operationId=" + operationId +
                ", canExecute=" + canExecute +
                ", canAuthorize=" + canAuthorize +
                '}';
    }
}
