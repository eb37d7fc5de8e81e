/*
 * Models a reply listing payment options. Gson maps the JSON "Result" object to
 * ResponsePaymentEntitiesOptionsResult, whose "Options" array becomes a list of PaymentOption
 * alongside a TotalResults count. Extended properties go to ResponseResultObject and the envelope
 * to ResponseObject's five-value constructor; the types hold data only.
 */
package com.obledor.android.core.model.network.response.payments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponsePaymentEntitiesOptions extends ResponseObject {
    /**
     * Fixed serialization id; if it changes, older serialized copies stop loading with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 797982335636410527L;
    @SerializedName("Result")
    private ResponsePaymentEntitiesOptionsResult result;

    public ResponsePaymentEntitiesOptions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponsePaymentEntitiesOptionsResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponsePaymentEntitiesOptionsResult getResult() {
        return this.result;
    }

    public void setResult(ResponsePaymentEntitiesOptionsResult result) {
        this.result = result;
    }

    public String toString() {
        return "ResponsePaymentEntitiesOptions{Result=" + this.result + '}';
    }

    public class ResponsePaymentEntitiesOptionsResult extends ResponseResultObject {
        private static final long serialVersionUID = -8395694186569795453L;
        /**
         * The field name differs from the JSON key Options; the annotation decides the mapping.
         * The constructor overwrites the empty-list initializer with its argument, which may be
         * null.
         */
        @SerializedName("Options")
        private List<PaymentOption> paymentOptions = new ArrayList<>();
        /**
         * The count as sent; nothing checks it against paymentOptions.size().
         */
        @SerializedName("TotalResults")
        private Integer totalResults;

        public ResponsePaymentEntitiesOptionsResult(List<ExtendedPropertie> extendedProperties, Integer totalResults, List<PaymentOption> paymentOptions) {
            super(extendedProperties);
            this.totalResults = totalResults;
            this.paymentOptions = paymentOptions;
        }

        /**
         * Hands out the stored list, not a copy, so edits by the caller show up in this result.
         */
        public List<PaymentOption> getPaymentOptions() {
            return this.paymentOptions;
        }

        public Integer getTotalResults() {
            return this.totalResults;
        }

        public void setPaymentOptions(List<PaymentOption> paymentOptions) {
            this.paymentOptions = paymentOptions;
        }

        public void setTotalResults(Integer totalResults) {
            this.totalResults = totalResults;
        }

        /**
         * Prints totalResults before the list, e.g. totalResults=3, paymentOptions=[...], using
         * each PaymentOption's own toString.
         */
        public String toString() {
            return "ResponsePaymentEntitiesOptionsResult{totalResults=" + this.totalResults + ", paymentOptions=" + this.paymentOptions + '}';
        }
    }
}
