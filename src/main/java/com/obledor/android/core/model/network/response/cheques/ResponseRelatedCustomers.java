/*
 * Models a reply that lists related customers. Gson reads the "Result" JSON object into a nested
 * ResponseRelatedCustomerResult holding a count and RelatedCustomer items, with no paging flag
 * unlike the cheque-book replies. The outer class forwards the common reply fields to
 * ResponseObject, and the nested one forwards its extended properties to ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.cheques;

import com.obledor.android.core.model.network.objects.cheques.RelatedCustomer;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseRelatedCustomers extends ResponseObject {

    private static final long serialVersionUID = -8246518605971587616L;
    @SerializedName("Result")
    private ResponseRelatedCustomerResult result;

    public ResponseRelatedCustomers(ErrorObj error, List<ApiMessages> apiMessages, Boolean success,
                                    MetaInfoObj metaInfo, String status, ResponseRelatedCustomerResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseRelatedCustomerResult getResult() {
        return result;
    }

    public void setResult(ResponseRelatedCustomerResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseRelatedCustomers{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so Java code builds it as reply.new
     * ResponseRelatedCustomerResult(props, 3, customers).
     */
    public class ResponseRelatedCustomerResult extends ResponseResultObject {

        /**
         * Not tied to customers.size(), so a count of 3 with two customers is kept as it is. A
         * null count throws NullPointerException if unboxed.
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * The constructor overwrites this empty default, so a null argument leaves the field null.
         */
        @SerializedName("Customers")
        private List<RelatedCustomer> customers = new ArrayList<>();

        public ResponseRelatedCustomerResult(List<ExtendedPropertie> extendedProperties, Integer count,
                                             List<RelatedCustomer> customers) {
            super(extendedProperties);
            this.count = count;
            this.customers = customers;
        }

        public Integer getCount() {
            return count;
        }

        /**
         * Returns the stored list by reference, so a caller that changes it changes this reply.
         */
        public List<RelatedCustomer> getCustomers() {
            return customers;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setCustomers(List<RelatedCustomer> customers) {
            this.customers = customers;
        }

        @Override
        public String toString() {
            // Prints the count and then every customer through its own toString.
            return "ResponseRelatedCustomerResult{" +
                    "count=" + count +
                    ", customers=" + customers +
                    '}';
        }
    }

}
