/*
 * Models a payment reply whose JSON "Result" object becomes ResponseMisaRexResult, holding code,
 * payment id, date, client notification and recharge code as raw strings. Its fields, JSON keys
 * and constructor order match ResponseConfigurablePaymentsResult, but the two types are unrelated,
 * so one cannot be passed where the other is expected. The envelope goes through ResponseObject's
 * five-value constructor.
 */
package com.obledor.android.core.model.network.response.payments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseMisaRex extends ResponseObject {
    /**
     * Fixed serialization id; if it changes, older serialized copies stop loading with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5449948898448956975L;
    /**
     * Null until Gson, the constructor or setResult supplies it; a reply without Result leaves it
     * null.
     */
    @SerializedName("Result")
    private ResponseMisaRexResult result;

    public ResponseMisaRex(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseMisaRexResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseMisaRexResult getResult() {
        return this.result;
    }

    public void setResult(ResponseMisaRexResult result) {
        this.result = result;
    }

    public String toString() {
        return "ResponseMisaRex{Result=" + this.result + '}';
    }

    /**
     * Non-static inner class; direct construction needs an enclosing response, as in response.new
     * ResponseMisaRexResult(...).
     */
    public class ResponseMisaRexResult extends ResponseResultObject {
        private static final long serialVersionUID = -324659224634089507L;
        @SerializedName("Code")
        private String code;
        @SerializedName("PaymentID")
        private String paymentID;
        /**
         * Stored as received; no date type or format is enforced here.
         */
        @SerializedName("Date")
        private String date;
        @SerializedName("ClientNotification")
        private String clientNotification;
        @SerializedName("RechargeCode")
        private String rechargeCode;

        /**
         * After the extended properties, the parameter order is code, paymentID, date,
         * clientNotification, rechargeCode, the same as in ResponseConfigurablePaymentsResult.
         * Since all five are Strings, a swap compiles silently.
         */
        public ResponseMisaRexResult(List<ExtendedPropertie> extendedProperties, String code, String paymentID, String date, String clientNotification, String rechargeCode) {
            super(extendedProperties);
            this.code = code;
            this.paymentID = paymentID;
            this.date = date;
            this.clientNotification = clientNotification;
            this.rechargeCode = rechargeCode;
        }

        public String getClientNotification() {
            return this.clientNotification;
        }

        public String getCode() {
            return this.code;
        }

        public String getDate() {
            return this.date;
        }

        public String getPaymentID() {
            return this.paymentID;
        }

        public String getRechargeCode() {
            return this.rechargeCode;
        }

        public void setClientNotification(String clientNotification) {
            this.clientNotification = clientNotification;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPaymentID(String paymentID) {
            this.paymentID = paymentID;
        }

        public void setRechargeCode(String rechargeCode) {
            this.rechargeCode = rechargeCode;
        }

        /**
         * Prints every field in single quotes; missing values appear as 'null'.
         */
        public String toString() {
            return "ResponseMisaRexResult{code='" + this.code + '\'' + ", paymentID='" + this.paymentID + '\'' + ", date='" + this.date + '\'' + ", clientNotification='" + this.clientNotification + '\'' + ", rechargeCode='" + this.rechargeCode + '\'' + '}';
        }
    }
}
