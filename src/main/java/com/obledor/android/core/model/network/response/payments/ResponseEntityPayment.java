/*
 * Models the reply to an entity payment. Gson maps the JSON "Result" object to
 * ResponseGenericTransferResult, which keeps a description, service type, date and authorization
 * type as plain strings, with extended properties handed to ResponseResultObject. The envelope
 * goes through the five-value ResponseObject constructor, so no message, progress or next security
 * token is passed here.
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

public class ResponseEntityPayment extends ResponseObject {
    /**
     * Fixed serialization id; if it changes, older serialized copies stop loading with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7640121187065604171L;
    /**
     * Set by Gson from the JSON key Result, by the constructor, or by setResult; it is null when
     * the reply omits Result.
     */
    @SerializedName("Result")
    private ResponseGenericTransferResult result;

    public ResponseEntityPayment(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String status, ResponseGenericTransferResult result) {
        super(error, messages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseGenericTransferResult getResult() {
        return this.result;
    }

    public void setResult(ResponseGenericTransferResult result) {
        this.result = result;
    }

    public String toString() {
        return "ResponseEntityPayment{Result=" + this.result + '}';
    }

    /**
     * Non-static inner class; direct construction needs an enclosing response, as in payment.new
     * ResponseGenericTransferResult(...).
     */
    public class ResponseGenericTransferResult extends ResponseResultObject {
        private static final long serialVersionUID = 652588452213238245L;
        @SerializedName("Description")
        private String description;
        @SerializedName("ServiceType")
        private String serviceType;
        @SerializedName("Date")
        private String date;
        @SerializedName("AuthorizationType")
        private String authorizationType;

        /**
         * Four String parameters follow the extended properties, in the order description,
         * serviceType, date, authorizationType. Swapping two still compiles, so check call sites
         * when reordering.
         */
        public ResponseGenericTransferResult(List<ExtendedPropertie> extendedProperties, String description, String serviceType, String date, String authorizationType) {
            super(extendedProperties);
            this.description = description;
            this.serviceType = serviceType;
            this.date = date;
            this.authorizationType = authorizationType;
        }

        public String getAuthorizationType() {
            return this.authorizationType;
        }

        public String getDate() {
            return this.date;
        }

        public String getDescription() {
            return this.description;
        }

        public String getServiceType() {
            return this.serviceType;
        }

        public void setAuthorizationType(String authorizationType) {
            this.authorizationType = authorizationType;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Wraps each field in single quotes. A reply with only Description "X" prints
         * description='X', serviceType='null', date='null', authorizationType='null'.
         */
        public String toString() {
            return "ResponseGenericTransferResult{description='" + this.description + '\'' + ", serviceType='" + this.serviceType + '\'' + ", date='" + this.date + '\'' + ", authorizationType='" + this.authorizationType + '\'' + '}';
        }
    }
}
