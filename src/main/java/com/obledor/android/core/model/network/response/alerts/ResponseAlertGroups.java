/*
 * Models the JSON reply that lists alert notification groups. Gson reads the top-level "Result"
 * object into ResponseAlertGroupsResult, and its "Items" array fills a list of
 * AlertNotificationGroup. For example, a reply with "Result":{"Items":[{...},{...}]} gives
 * getResult().getAlertGroups() a list of size 2. A reply without "Items" leaves that list null
 * instead of empty.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationGroup;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAlertGroups extends ResponseObject {

    @SerializedName("Result")
    private ResponseAlertGroupsResult result;

    public ResponseAlertGroups(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseAlertGroupsResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseAlertGroupsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertGroupsResult result) {
        this.result = result;
    }

    /**
     * Includes only the result payload; the status, messages and other envelope fields from
     * ResponseObject do not appear.
     */
    @Override
    public String toString() {
        return "ResponseAlertGroups{" +
                "result=" + result +
                '}';
    }

    /**
     * Non-static inner class, so constructing it directly needs an enclosing ResponseAlertGroups
     * instance; extended properties go to ResponseResultObject.
     */
    public class ResponseAlertGroupsResult extends ResponseResultObject {

        @SerializedName("Items")
        private List<AlertNotificationGroup> alertGroups;

        public ResponseAlertGroupsResult(List<ExtendedPropertie> extendedProperties, List<AlertNotificationGroup> alertGroups) {
            super(extendedProperties);
            this.alertGroups = alertGroups;
        }

        /**
         * Returns the field's own list, so edits through it change this response.
         */
        public List<AlertNotificationGroup> getAlertGroups() {
            return alertGroups;
        }

        public void setAlertGroups(List<AlertNotificationGroup> alertGroups) {
            this.alertGroups = alertGroups;
        }

    }
}
