/*
 * Models the reply to a configurable payment, as parsed by Gson. The envelope goes to
 * ResponseObject through its five-argument constructor (error, messages, success, metaInfo,
 * status). The JSON "Result" object becomes ResponseConfigurablePaymentsResult, with code, payment
 * id, date, client notification and recharge code, all kept as strings exactly as received.
 * Nothing is parsed or checked; the date in particular stays text.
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

public class ResponseConfigurablePayments extends ResponseObject {
    /**
     * Fixed serialization id; if it changes, older serialized copies stop loading with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8020047419400155254L;
    /**
     * Null when the reply lacks Result; check it before reading the payment id.
     */
    @SerializedName("Result")
    private ResponseConfigurablePaymentsResult result;

    public ResponseConfigurablePayments(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseConfigurablePaymentsResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseConfigurablePaymentsResult getResult() {
        return this.result;
    }

    public void setResult(ResponseConfigurablePaymentsResult result) {
        this.result = result;
    }

    public String toString() {
        return "ResponsePaymentEntities{Result=" + this.result + '}';
    }

    /**
     * Non-static inner class: constructing it directly needs an enclosing response, written
     * response.new ResponseConfigurablePaymentsResult(...).
     */
    public class ResponseConfigurablePaymentsResult extends ResponseResultObject {
        private static final long serialVersionUID = 8975192032106073148L;
        @SerializedName("Code")
        private String code;
        @SerializedName("PaymentID")
        private String paymentID;
        /**
         * Kept as the raw date string. No format is applied or checked, so any parsing belongs to
         * the caller.
         */
        @SerializedName("Date")
        private String date;
        @SerializedName("ClientNotification")
        private String clientNotification;
        /**
         * The same field set appears in ResponseMisaRexResult; keep both in step if the
         * payment reply changes.
         */
        @SerializedName("RechargeCode")
        private String rechargeCode;

        /**
         * After the extended properties, the argument order is code, paymentID, date,
         * clientNotification, rechargeCode. All are Strings, so swapped arguments still compile.
         */
        public ResponseConfigurablePaymentsResult(List<ExtendedPropertie> extendedProperties, String code, String paymentID, String date, String clientNotification, String rechargeCode) {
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
         * Quotes each string field and prints null ones as 'null', for example code='null' when
         * Code was missing.
         */
        public String toString() {
            return "ResponseConfigurablePaymentsResult{code='" + this.code + '\'' + ", paymentID='" + this.paymentID + '\'' + ", date='" + this.date + '\'' + ", clientNotification='" + this.clientNotification + '\'' + ", rechargeCode='" + this.rechargeCode + '\'' + '}';
        }
    }
}
