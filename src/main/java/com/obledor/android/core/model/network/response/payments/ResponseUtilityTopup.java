/*
 * Models the response to a utility top-up payment. The envelope fields come from ResponseObject,
 * and Gson fills the inner result from the JSON "Result" object. Its five string fields carry the
 * code, payment ID, date, client notification and recharge code exactly as the server sent them.
 * Nothing is parsed or checked here, and the date stays a string, so any formatting or comparison
 * is left to the caller.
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

public class ResponseUtilityTopup extends ResponseObject {


    /**
     * Serialization version for this envelope; keep it stable, or earlier serialized copies can no
     * longer be read.
     */
    private static final long serialVersionUID = 7640121187065604171L;

    @SerializedName("Result")
    private ResponseUtilityTopupResult result;

    public ResponseUtilityTopup(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseUtilityTopupResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseUtilityTopupResult getResult () {
        return result;
    }

    public void setResult (ResponseUtilityTopupResult result) {
        this.result = result;
    }

    @Override
    public String toString()
    {
        return "ResponseUtilityTopup{" +
                "Result=" + result +
                "}";
    }

    /**
     * A non-static inner class, so an instance needs an enclosing ResponseUtilityTopup and is
     * created as outer.new ResponseUtilityTopupResult(...).
     */
    public class ResponseUtilityTopupResult extends ResponseResultObject {
        private static final long serialVersionUID = 652588452213238245L;

        @SerializedName("Code")
        private String code;
        @SerializedName("PaymentID")
        private String paymentID;
        @SerializedName("Date")
        private String date;
        @SerializedName("ClientNotification")
        private String clientNotification;
        @SerializedName("RechargeCode")
        private String rechargeCode;

        /**
         * Hands the extended-properties list to ResponseResultObject and stores the five strings
         * as given; null is accepted for any of them.
         */
        public ResponseUtilityTopupResult(List<ExtendedPropertie> extendedPropertiesList, String code, String paymentID, String date, String clientNotification, String rechargeCode) {
            super(extendedPropertiesList);
            this.code = code;
            this.paymentID = paymentID;
            this.date = date;
            this.clientNotification = clientNotification;
            this.rechargeCode = rechargeCode;
        }

        public String getClientNotification ()
        {
            return clientNotification;
        }

        public String getCode ()
        {
            return code;
        }

        public String getDate ()
        {
            return date;
        }

        public String getPaymentID ()
        {
            return paymentID;
        }

        public String getRechargeCode ()
        {
            return rechargeCode;
        }

        public void setClientNotification (String ClientNotification)
        {
            this.clientNotification = ClientNotification;
        }

        public void setCode (String Code)
        {
            this.code = Code;
        }

        public void setDate (String Date)
        {
            this.date = Date;
        }

        public void setPaymentID (String PaymentID)
        {
            this.paymentID = PaymentID;
        }

        public void setRechargeCode (String RechargeCode)
        {
            this.rechargeCode = RechargeCode;
        }

        @Override
        public String toString()
        {
            // Each value is wrapped in single quotes, so a null field prints as 'null' and an
            // empty one as '', which keeps the two cases apart in logs.
            return "ResponseUtilityTopupResult{" +
                    "code='" + code + '\'' +
                    ", paymentID='" + paymentID + '\'' +
                    ", date='" + date + '\'' +
                    ", clientNotification='" + clientNotification + '\'' +
                    ", rechargeCode='" + rechargeCode + '\'' +
                    '}';
        }
    }
}
