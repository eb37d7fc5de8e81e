/*
 * Serializable holder for an operation id, two Boolean flags and a destination string, with a
 * getter and setter for each. The flags are Boolean wrappers, so they can be null, and a caller
 * that unboxes one into a boolean would then throw NullPointerException.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu.objects;

import java.io.Serializable;

public class InsertFavouriteObject implements Serializable {
    private String operationId;
    private  Boolean isNumberAccount;
    private Boolean isOwnAccount;
    private String destin;
    public InsertFavouriteObject(String operationId, Boolean isNumberAccount, Boolean isOwnAccount, String destin) {
        this.operationId = operationId;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.destin = destin;
    }



    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * The accessors drop the is prefix of the field: getNumberAccount reads isNumberAccount, and
     * getOwnAccount reads isOwnAccount.
     */
    public Boolean getNumberAccount() {
        return isNumberAccount;
    }

    public void setNumberAccount(Boolean numberAccount) {
        isNumberAccount = numberAccount;
    }

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public String getDestin() {
        return destin;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    @Override
    public String toString() {
        // Prints the raw field names, including the is prefixes the accessors omit.
        return "InsertFavouriteObject{" +
                "operationId='" + operationId + '\'' +
                ", isNumberAccount=" + isNumberAccount +
                ", isOwnAccount=" + isOwnAccount +
                ", destin='" + destin + '\'' +
                '}';
    }
}
