/*
 * Models a reply describing one corporate account group: Gson maps "Result" to the inner type,
 * which holds the group's identifier, name and order value plus the "LstAccounts" array of
 * customer products. Unlike the custom-groups reply, the payload is a single group rather than a
 * collection of groups. Callers read getResult() and then the group fields; every field is a
 * reference type and may be null.
 */
package com.obledor.android.core.model.network.response.corporate;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseCorporateGroupAccounts extends ResponseObject {

    @SerializedName("Result")
    private ResponseCorporateGroupAccountsResult result;

    /**
     * Same long-form parent call as the custom-groups reply; message and status share the String
     * type, so argument order matters.
     */
    public ResponseCorporateGroupAccounts(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String message, String status, ProgressObj progress, Boolean success, String nextSecurityToken, ResponseCorporateGroupAccountsResult result) {
        super(error, apiMessages, metaInfoObj, message, status, progress, success, nextSecurityToken);
        this.result = result;
    }

    public ResponseCorporateGroupAccountsResult getResult() {
        return result;
    }

    public void setResult(ResponseCorporateGroupAccountsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCorporateGroupAccounts{" +
                "result=" + result +
                '}';
    }

    /**
     * Being a non-static inner class, it keeps a reference to its enclosing response and cannot be
     * created from Java code without one.
     */
    public class ResponseCorporateGroupAccountsResult extends ResponseResultObject {

        @SerializedName("LstAccounts")
        private ArrayList<CustomerProduct> lstAccounts = new ArrayList<>();
        @SerializedName("IdGroup")
        private Integer idGroup;
        @SerializedName("Name")
        private String name;
        @SerializedName("Order")
        private Integer order;

        public ResponseCorporateGroupAccountsResult(List<ExtendedPropertie> extendedProperties, ArrayList<CustomerProduct> lstAccounts, Integer idGroup, String name, Integer order) {
            super(extendedProperties);
            this.lstAccounts = lstAccounts;
            this.idGroup = idGroup;
            this.name = name;
            this.order = order;
        }

        public Integer getIdGroup() {
            return idGroup;
        }

        /**
         * Returns the stored list itself, so adding or removing accounts through it changes this
         * group.
         */
        public ArrayList<CustomerProduct> getLstAccounts() {
            return lstAccounts;
        }

        public String getName() {
            return name;
        }

        public Integer getOrder() {
            return order;
        }

        public void setIdGroup(Integer idGroup) {
            this.idGroup = idGroup;
        }

        public void setLstAccounts(ArrayList<CustomerProduct> lstAccounts) {
            this.lstAccounts = lstAccounts;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder(Integer order) {
            this.order = order;
        }

        /**
         * The name is wrapped in single quotes, so "Main" prints as name='Main' and a null name
         * prints as name='null', which looks the same as the literal text null.
         */
        @Override
        public String toString() {
            return "ResponseCorporateGroupAccountsResult{" +
                    "lstAccounts=" + lstAccounts +
                    ", idGroup=" + idGroup +
                    ", name='" + name + '\'' +
                    ", order=" + order +
                    '}';
        }
    }

}
