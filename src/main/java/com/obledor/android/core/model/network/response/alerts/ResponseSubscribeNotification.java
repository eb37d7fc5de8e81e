/*
 * Models the JSON reply to a subscribe-notification call, whose payload is a single Boolean nested
 * two levels deep. The top-level "Result" object is read into ResponseSubscribeNotificationResult,
 * and that object's own "Result" key holds the flag. For example, "Result":{"Result":true} makes
 * getResult().getResult() return TRUE. Callers must allow for null at either step.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSubscribeNotification extends ResponseObject {

    @SerializedName("Result")
    private ResponseSubscribeNotificationResult result;

    public ResponseSubscribeNotification(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseSubscribeNotificationResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseSubscribeNotificationResult getResult() {
        return result;
    }

    public void setResult(ResponseSubscribeNotificationResult result) {
        this.result = result;
    }

    /**
     * Prints only the result payload; the envelope fields from ResponseObject are left out.
     */
    @Override
    public String toString() {
        return "ResponseSubscribeNotification{" +
                "result=" + result +
                '}';
    }

    /**
     * Declared static, so it can be built without an enclosing ResponseSubscribeNotification
     * instance; the other result types shown here are inner classes and lack this.
     */
    public static class ResponseSubscribeNotificationResult extends ResponseResultObject {

        /**
         * Same JSON key as the outer field, but one level lower; it is a boxed Boolean, so it
         * stays null when the key is absent rather than defaulting to false.
         */
        @SerializedName("Result")
        private Boolean result;

        public ResponseSubscribeNotificationResult(List<ExtendedPropertie> extendedProperties, Boolean result) {
            super(extendedProperties);
            this.result = result;
        }

        public Boolean getResult() {
            return result;
        }

        public void setResult(Boolean result) {
            this.result = result;
        }
    }
}
