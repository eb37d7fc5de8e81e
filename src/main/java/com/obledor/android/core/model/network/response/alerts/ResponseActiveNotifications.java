/*
 * Models the JSON reply that lists active alert notifications, as two nested levels. Gson maps the
 * top-level "Result" object into ResponseActiveNotificationsResult, and that object's "Items"
 * array becomes a list of AlertNotification. Callers read the list through
 * getResult().getAlertNotifications(). That chain yields null when the reply lacks "Result" or
 * "Items", because Gson leaves absent fields unset.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotification;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response envelope for the active-notifications call; the error, messages, success flag, meta info
 * and status are handled by ResponseObject, and this class adds only the "Result" payload.
 */
public class ResponseActiveNotifications extends ResponseObject {

    @SerializedName("Result")
    private ResponseActiveNotificationsResult result;

    public ResponseActiveNotifications(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseActiveNotificationsResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseActiveNotificationsResult getResult() {
        return result;
    }

    public void setResult(ResponseActiveNotificationsResult result) {
        this.result = result;
    }

    /**
     * Prints only the result payload; the fields held by ResponseObject are left out because
     * super.toString() is not called.
     */
    @Override
    public String toString() {
        return "ResponseActiveNotifications{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so building it with new needs an enclosing instance, as in outer.new
     * ResponseActiveNotificationsResult(props, items); the extended properties are handed to
     * ResponseResultObject.
     */
    public class ResponseActiveNotificationsResult extends ResponseResultObject {

        @SerializedName("Items")
        private List<AlertNotification> alertNotifications;

        public ResponseActiveNotificationsResult(List<ExtendedPropertie> extendedProperties, List<AlertNotification> alertNotifications) {
            super(extendedProperties);
            this.alertNotifications = alertNotifications;
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * object.
         */
        public List<AlertNotification> getAlertNotifications() {
            return alertNotifications;
        }

        public void setAlertNotifications(List<AlertNotification> alertNotifications) {
            this.alertNotifications = alertNotifications;
        }

    }


}
