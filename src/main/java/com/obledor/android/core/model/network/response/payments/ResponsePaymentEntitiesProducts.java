/*
 * Models the envelope of a payment-entity product listing. Gson maps the JSON "Result" object onto
 * the inner result type, which carries the "Products" array and the "TotalResults" count. The
 * inherited ResponseObject fields hold the errors, messages, success flag, meta info and status.
 * Callers reach the products through getResult().getPaymentEntityProducts().
 */
package com.obledor.android.core.model.network.response.payments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponsePaymentEntitiesProducts extends ResponseObject {
    /**
     * Fixes the serialization version of the outer type; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = -1144207709156983893L;
    @SerializedName("Result")
    private ResponsePaymentEntitiesProductsResult result;

    /**
     * Passes the five envelope values to the ResponseObject constructor before storing the result;
     * a null result is accepted, and getResult then returns null.
     */
    public ResponsePaymentEntitiesProducts(ErrorObj errors, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponsePaymentEntitiesProductsResult result) {
        super(errors, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponsePaymentEntitiesProductsResult getResult() {
        return result;
    }

    public void setResult(ResponsePaymentEntitiesProductsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePaymentEntitiesProducts{" +
                "Result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing
     * ResponsePaymentEntitiesProducts; code that builds one by hand must write outer.new
     * ResponsePaymentEntitiesProductsResult(...).
     */
    public class ResponsePaymentEntitiesProductsResult extends ResponseResultObject {
        private static final long serialVersionUID = -3532557454033693425L;
        @SerializedName("Products")
        private List<PaymentEntityProduct> paymentEntityProducts = new ArrayList<>();
        @SerializedName("TotalResults")
        private Integer totalResults;

        public ResponsePaymentEntitiesProductsResult(List<ExtendedPropertie> extendedPropertieList, Integer totalResults, List<PaymentEntityProduct> paymentEntityProducts) {
            super(extendedPropertieList);
            this.totalResults = totalResults;
            this.paymentEntityProducts = paymentEntityProducts;
        }

        public List<PaymentEntityProduct> getPaymentEntityProducts() {
            return paymentEntityProducts;
        }

        public Integer getTotalResults() {
            return totalResults;
        }

        public void setPaymentEntityProducts(List<PaymentEntityProduct> paymentEntityProducts) {
            this.paymentEntityProducts = paymentEntityProducts;
        }

        public void setTotalResults(Integer totalResults) {
            this.totalResults = totalResults;
        }

        @Override
        public String toString() {
            return "ResponsePaymentEntitiesProductsResult{" +
                    "totalResults=" + totalResults +
                    ", paymentEntityProducts=" + paymentEntityProducts +
                    '}';
        }
    }
}
