/*
 * Models the reply listing alert delivery channels: the shared envelope from ResponseObject plus a
 * Result payload with a total count and the channel entries. Gson maps the Result, TotalElements
 * and Channels JSON keys onto the fields through @SerializedName, so renaming a Java field is
 * harmless but changing a key string breaks parsing. The payload is a non-static inner class, so
 * each payload is bound to an enclosing ResponseAlertChannels instance.
 */
package com.obledor.android.core.model.network.response.notifications;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.alerts.AlertChannel;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseAlertChannels extends ResponseObject {
    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseAlertChannelsResult result;

    public ResponseAlertChannels(ErrorObj mError, List<ApiMessages> mMessages,
                                 Boolean mTransactionFinishedWithSuccess,
                                 MetaInfoObj mMetaInfo,
                                 String mTransactionId,
                                 ResponseAlertChannelsResult result) {
        // The envelope arguments are handed to ResponseObject in the same order they arrive, so
        // the transaction flag and identifier fill its success and status positions.
        super(mError, mMessages, mTransactionFinishedWithSuccess, mMetaInfo, mTransactionId);
        this.result = result;
    }

    public ResponseAlertChannelsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertChannelsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the payload appears in the string; fields kept by the superclass are left out.
        return "ResponseAlertChannels{" +
                "result=" + result +
                '}';
    }

    public class ResponseAlertChannelsResult extends ResponseResultObject {

        private static final long serialVersionUID = 4271359872667353829L;

        @SerializedName("TotalElements")
        private Integer totalElements;

        @SerializedName("Channels")
        private List<AlertChannel> alertChannelsList = new ArrayList<>();


        public ResponseAlertChannelsResult(List<ExtendedPropertie> extendedProperties, Integer totalElements, List<AlertChannel> alertChannelsList) {
            super(extendedProperties);
            this.totalElements = totalElements;
            this.alertChannelsList = alertChannelsList;
        }

        public List<AlertChannel> getAlertChanelList() {
            // Hands out the live list rather than a copy, so additions by callers change this
            // result.
            return alertChannelsList;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        /**
         * Swaps in the given list reference; the list held before is left unchanged.
         */
        public void setAlertChanelsList(List<AlertChannel> alertChannelsList) {
            this.alertChannelsList = alertChannelsList;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ResponseAlertChannelsResult{" +
                    "totalElements=" + totalElements +
                    ", alertChannelsList=" + alertChannelsList +
                    '}';
        }
    }

}
