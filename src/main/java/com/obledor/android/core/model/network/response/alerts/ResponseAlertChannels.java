/*
 * Models the JSON reply that lists alert channels, using the same nested shape as the other alert
 * responses. The top-level "Result" object is read into ResponseAlertChannelsResult, and its
 * "Items" array becomes a list of AlertChannel. Callers read the channels with
 * getResult().getAlertChanel() and replace them with setAlertChanels. Either level stays null when
 * the reply lacks its key.
 */
package com.obledor.android.core.model.network.response.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAlertChannels extends ResponseObject {

    @SerializedName("Result")
    private ResponseAlertChannelsResult result;

    public ResponseAlertChannels(ErrorObj error, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfo, String status, ResponseAlertChannelsResult result) {
        super(error, apiMessages, success, metaInfo, status);
        this.result = result;
    }

    public ResponseAlertChannelsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertChannelsResult result) {
        this.result = result;
    }

    /**
     * Shows only the result payload; the envelope fields from ResponseObject are omitted since
     * super.toString() is not called.
     */
    @Override
    public String toString() {
        return "ResponseAlertChannels{" +
                "result=" + result +
                '}';
    }


    /**
     * Non-static inner class: creating it with new requires an enclosing ResponseAlertChannels
     * instance.
     */
    public class ResponseAlertChannelsResult extends ResponseResultObject {

        @SerializedName("Items")
        private List<AlertChannel> alertChannels;

        public ResponseAlertChannelsResult(List<ExtendedPropertie> extendedProperties, List<AlertChannel> alertChannels) {
            super(extendedProperties);
            this.alertChannels = alertChannels;
        }

        /**
         * Hands back the list reference held in the field, not a copy.
         */
        public List<AlertChannel> getAlertChanel() {
            return alertChannels;
        }

        public void setAlertChanels(List<AlertChannel> alertChannels) {
            this.alertChannels = alertChannels;
        }

    }
}
