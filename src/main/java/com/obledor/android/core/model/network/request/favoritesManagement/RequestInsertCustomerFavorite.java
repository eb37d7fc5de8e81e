/*
 * Gathers the values for inserting a customer favorite into one Gson-serialized request body:
 * customer number, operation id, two Boolean flags, a name and a destin value, beside the
 * inherited extended properties. The constructor sets all six at once, and each setter can replace
 * a single value afterwards.
 */
package com.obledor.android.core.model.network.request.favoritesManagement;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestInsertCustomerFavorite extends RequestObject {

    private static final long serialVersionUID = -5375320411188111532L;
    /**
     * Keys here are lower camel case, such as "customerNumber", unlike the capitalized keys of
     * RequestUpdateCustomerFavorite; Gson writes the annotation text verbatim, so its exact casing
     * is what goes on the wire.
     */
    @SerializedName("customerNumber")
    private String customerNumber;
    @SerializedName("operationId")
    private String operationId;
    /**
     * The flags are Boolean wrappers, so each can be null as well as true or false; with Gson's
     * default settings a null field is left out of the JSON rather than sent as false.
     */
    @SerializedName("isNumberAccount")
    private Boolean isNumberAccount;
    @SerializedName("isOwnAccount")
    private Boolean isOwnAccount;
    @SerializedName("name")
    private String name;
    @SerializedName("destin")
    private String destin;

    public RequestInsertCustomerFavorite(List<ExtendedPropertie> extendedPropertieList, final String customerNumber, final String operationId, final Boolean isNumberAccount, final Boolean isOwnAccount, final String name, final String destin) {
        super(extendedPropertieList);
        this.customerNumber = customerNumber;
        this.operationId = operationId;
        this.isNumberAccount = isNumberAccount;
        this.isOwnAccount = isOwnAccount;
        this.name = name;
        this.destin = destin;
    }


    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Gson reads and writes the fields directly, not these accessors, so the getIsNumberAccount
     * and setIsNumberAccount names have no effect on the JSON keys.
     */
    public Boolean getIsNumberAccount() {
        return isNumberAccount;
    }

    public void setIsNumberAccount(Boolean numberAccount) {
        isNumberAccount = numberAccount;
    }

    public Boolean getIsOwnAccount() {
        return isOwnAccount;
    }

    public void setIsOwnAccount(Boolean ownAccount) {
        isOwnAccount = ownAccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDestin() {
        return destin;
    }

    public void setDestin(String destin) {
        this.destin = destin;
    }

    @Override
    public String toString() {
        return "RequestInsertCustomerFavorite{" +
                "customerNumber='" + customerNumber + '\'' +
                ", operationId='" + operationId + '\'' +
                ", isNumberAccount=" + isNumberAccount +
                ", isOwnAccount=" + isOwnAccount +
                ", name='" + name + '\'' +
                ", destin='" + destin + '\'' +
                '}';
    }

}
