/*
 * Models the reply to an account notification subscriptions request: the shared response envelope
 * from ResponseObject plus a Result payload holding a total count and the subscription entries.
 * Gson fills the fields by the JSON keys given in @SerializedName, so Result, TotalElements and
 * Subscriptions must match the server's keys exactly. The payload type is a non-static inner
 * class, so each payload instance is tied to an enclosing response, and code outside must create
 * it through an existing outer object.
 */
package com.obledor.android.core.model.network.response.notifications;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.notifications.Subscriptions;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseAccountNotificationsSubscriptions extends ResponseObject {
    /**
     * Pins the Java serialization version, so instances serialized under a different value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2781259414627051038L;

    @SerializedName("Result")
    private ResponseAccountNotificationsSubscriptionsResult result;

    public ResponseAccountNotificationsSubscriptions(ErrorObj mError, List<ApiMessages> mMessages,
                                                     Boolean success,
                                                     MetaInfoObj mMetaInfo,
                                                     String status,
                                                     ResponseAccountNotificationsSubscriptionsResult result) {
        // The five envelope values go straight to ResponseObject in the order received; only the
        // payload is kept here.
        super(mError, mMessages, success, mMetaInfo, status);
        this.result = result;
    }

    public ResponseAccountNotificationsSubscriptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseAccountNotificationsSubscriptionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the Result payload, so envelope fields held by ResponseObject such as the
        // error and messages do not appear.
        return "ResponseAccountNotificationsSubscriptions{" +
                "Result=" + result +
                '}';
    }

    public class ResponseAccountNotificationsSubscriptionsResult extends ResponseResultObject {

        private static final long serialVersionUID = 4271359872667353829L;

        @SerializedName("TotalElements")
        private Integer totalElements;

        @SerializedName("Subscriptions")
        private List<Subscriptions> subscriptionsList = new ArrayList<>();


        public ResponseAccountNotificationsSubscriptionsResult(List<ExtendedPropertie> extendedProperties, Integer totalElements, List<Subscriptions> subscriptionsList) {
            super(extendedProperties);
            this.totalElements = totalElements;
            this.subscriptionsList = subscriptionsList;
        }

        public List<Subscriptions> getSubscriptionsList() {
            // Returns the stored list reference itself, so edits made by a caller show up in this
            // object.
            return subscriptionsList;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        public void setSsubscriptionsList(List<Subscriptions> subscriptionsList) {
            this.subscriptionsList = subscriptionsList;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ResponseAccountNotificationsSubscriptionsResult{" +
                    "totalElements=" + totalElements +
                    ", subscriptionsList=" + subscriptionsList +
                    '}';
        }
    }

}
