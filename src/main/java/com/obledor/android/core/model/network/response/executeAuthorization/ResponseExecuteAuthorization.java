/*
 * Models the server's reply to an execute-authorization call as an object mapped by Gson.
 * ResponseObject supplies the common envelope fields, and the JSON "Result" member maps into the
 * inner ResponseExecuteAuthorizationResult, which holds a success flag, a message and a list of
 * GenericItem. Callers read the envelope first and then getResult() for the operation's own
 * outcome. Neither layer checks its values; each holds exactly what the JSON or the constructor
 * supplied.
 */
package com.obledor.android.core.model.network.response.executeAuthorization;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseExecuteAuthorization extends ResponseObject {
    /**
     * Java serialization compares this value when it reads an instance back, so changing it stops
     * forms written with the old value from being read.
     */
    private static final long serialVersionUID = -1253826886642614264L;
    /**
     * Gson fills this from the JSON key "Result", not from the field name. The field can be
     * renamed, but the annotation string must keep matching the server's key.
     */
    @SerializedName("Result")
    private ResponseExecuteAuthorizationResult result;

    /**
     * Uses the eight-argument ResponseObject constructor, which also carries message, progress and
     * next security token.
     */
    public ResponseExecuteAuthorization(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccessful, String nextSecurityToken, ResponseExecuteAuthorizationResult result) {
        super(error, messages, metaInfo, message, status, progress, isSuccessful, nextSecurityToken);
        this.result = result;
    }

    public ResponseExecuteAuthorizationResult getResult() {
        return result;
    }

    public void setResult(ResponseExecuteAuthorizationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseExecuteAuthorization{" +
                "result=" + result +
                '}';
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * ResponseExecuteAuthorization. Code outside must create it as outer.new
     * ResponseExecuteAuthorizationResult(...).
     */
    public class ResponseExecuteAuthorizationResult extends ResponseResultObject {
        private static final long serialVersionUID = -7414571788391871536L;
        @SerializedName("Success")
        private Boolean success;

        @SerializedName("Message")
        private String message;

        @SerializedName("Items")
        private List<GenericItem> items;

        public ResponseExecuteAuthorizationResult(List<ExtendedPropertie> extendedPropertie, Boolean success, String message, List<GenericItem> items) {
            super(extendedPropertie);
            this.success = success;
            this.message = message;
            this.items = items;
        }

        /**
         * Returns the stored list reference itself, so changes made through it alter this result.
         */
        public List<GenericItem> getItems() {
            return items;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Returns the boxed flag as stored, so it is null when "Success" was absent. Unboxing that
         * null into a boolean throws NullPointerException.
         */
        public Boolean getSuccess() {
            return success;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        @Override
        public String toString() {
            return "ResponseExecuteAuthorizationResult{" +
                    "success=" + success +
                    ", message='" + message + '\'' +
                    ", items=" + items +
                    '}';
        }
    }
}
