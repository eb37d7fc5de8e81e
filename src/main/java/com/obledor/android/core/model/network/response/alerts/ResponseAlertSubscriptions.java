/*
 * Models the JSON reply that carries an account's alert subscription. Unlike the list responses
 * beside it, the nested result holds one AlertAccountSubscription under the key "Item". For a
 * reply shaped as "Result":{"Item":{...}}, getResult().getAlertSubscriptions() returns that single
 * object. It returns null when either key is missing.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertAccountSubscription;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAlertSubscriptions extends ResponseObject {

    @SerializedName("Result")
    private ResponseAlertSubscriptionsResult result;

    public ResponseAlertSubscriptions(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseAlertSubscriptionsResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseAlertSubscriptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertSubscriptionsResult result) {
        this.result = result;
    }

    /**
     * Prints only the result payload; fields kept by ResponseObject are not included because
     * super.toString() is not called.
     */
    @Override
    public String toString() {
        return "ResponseAlertSubscriptions{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class: calling its constructor needs an enclosing
     * ResponseAlertSubscriptions instance.
     */
    public class ResponseAlertSubscriptionsResult extends ResponseResultObject {

        /**
         * The key is singular and the type is one object, so Gson expects a JSON object here, not
         * an array, even though the field name is plural.
         */
        @SerializedName("Item")
        private AlertAccountSubscription alertSubscriptions;

        public ResponseAlertSubscriptionsResult(List<ExtendedPropertie> extendedProperties, AlertAccountSubscription alertSubscriptions) {
            super(extendedProperties);
            this.alertSubscriptions = alertSubscriptions;
        }

        public AlertAccountSubscription getAlertSubscriptions() {
            return alertSubscriptions;
        }

        public void setAlertSubscriptions(AlertAccountSubscription alertSubscriptions) {
            this.alertSubscriptions = alertSubscriptions;
        }

    }
}
