/*
 * Carries the data for adding a favourite: an operation id, two account flags, a display name and
 * a destination, next to the parent's component tag and extended properties. The two constructors
 * differ only in whether a header map is passed up to the parent. Every field also has a setter,
 * so callers may build the object and adjust it before use.
 */
package com.obledor.android.core.model.input.favouritesManagement;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class InsertFavouriteInput extends BaseInput {

    private String operationId;
    /**
     * Boxed Boolean, so it may be null; unboxing a null from getNumberAccount into a primitive
     * boolean throws NullPointerException.
     */
    private Boolean isNumberAccount;
    /**
     * Also a boxed, nullable flag, read through getOwnAccount with the same unboxing rule.
     */
    private Boolean isOwnAccount;
    private String name;
    private String destin;

    public InsertFavouriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String operationId, Boolean isNumberAccount, Boolean isOwnAccount, String name, String destin) {
        super(componentTag, extendedProperties);
        this.operationId = operationId;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.name = name;
        this.destin = destin;
    }

    public InsertFavouriteInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> headerInformation, String operationId, Boolean isNumberAccount, Boolean isOwnAccount, String name, String destin) {
        super(componentTag, extendedProperties, headerInformation);
        this.operationId = operationId;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.name = name;
        this.destin = destin;
    }

    public String getDestin() {
        return destin;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter drops the is prefix, so the flag is read as getNumberAccount and written as
     * setNumberAccount.
     */
    public Boolean getNumberAccount() {
        return isNumberAccount;
    }

    public String getOperationId() {
        return operationId;
    }

    public Boolean getOwnAccount() {
        return isOwnAccount;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberAccount(Boolean numberAccount) {
        isNumberAccount = numberAccount;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    @Override
    public String toString() {
        // Output is labelled InsertFavouriteObject rather than with the class name, so log
        // searches must use that label; parent fields are left out.
        return "InsertFavouriteObject{" +
                "operationId='" + operationId + '\'' +
                ", isNumberAccount=" + isNumberAccount +
                ", isOwnAccount=" + isOwnAccount +
                ", name='" + name + '\'' +
                ", destin='" + destin + '\'' +
                '}';
    }
}
