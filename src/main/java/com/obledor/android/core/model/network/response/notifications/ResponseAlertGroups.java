/*
 * Models the reply listing alert groups: the shared envelope from ResponseObject plus a Result
 * payload with a total count and the group entries. Gson reads the Result, TotalElements and
 * AlertGroups JSON keys into the matching fields through @SerializedName. The payload class is a
 * non-static inner class, so creating one outside the response needs an existing
 * ResponseAlertGroups instance to qualify it.
 */
package com.obledor.android.core.model.network.response.notifications;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.notifications.AlertGroup;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseAlertGroups extends ResponseObject {
    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseAlertGroupsResult result;

    public ResponseAlertGroups(ErrorObj mError, List<ApiMessages> mMessages,
                               Boolean mTransactionFinishedWithSuccess,
                               MetaInfoObj mMetaInfo,
                               String mTransactionId,
                               ResponseAlertGroupsResult result) {
        // The envelope values pass to ResponseObject unchanged; this class stores only the Result
        // payload.
        super(mError, mMessages, mTransactionFinishedWithSuccess, mMetaInfo, mTransactionId);
        this.result = result;
    }

    public ResponseAlertGroupsResult getResult() {
        return result;
    }

    public void setResult(ResponseAlertGroupsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Reports only the payload, so error, messages and other envelope fields must be read from
        // the superclass.
        return "ResponseAlertGroups{" +
                "result=" + result +
                '}';
    }

    public class ResponseAlertGroupsResult extends ResponseResultObject {

        private static final long serialVersionUID = 4271359872667353829L;

        @SerializedName("TotalElements")
        private Integer totalElements;

        @SerializedName("AlertGroups")
        private List<AlertGroup> alertGroupsList = new ArrayList<>();


        public ResponseAlertGroupsResult(List<ExtendedPropertie> extendedProperties, Integer totalElements, List<AlertGroup> alertGroupsList) {
            super(extendedProperties);
            this.totalElements = totalElements;
            this.alertGroupsList = alertGroupsList;
        }

        public List<AlertGroup> getAlertGroupsList() {
            // Returns the same list object the result holds, so a caller that modifies it changes
            // this response.
            return alertGroupsList;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        public void setAlertGroupsList(List<AlertGroup> alertGroupsList) {
            this.alertGroupsList = alertGroupsList;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ResponseAlertGroupsResult{" +
                    "totalElements=" + totalElements +
                    ", alertGroupsList=" + alertGroupsList +
                    '}';
        }
    }

}
