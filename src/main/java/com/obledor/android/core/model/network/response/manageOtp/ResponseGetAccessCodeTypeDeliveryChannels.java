/*
 * Models the response that carries a list of access code type delivery channels, nesting the list
 * inside a Result object instead of putting it at the top level. Gson maps the Result key to
 * AccessCodeTypeDeliveryChannelsResult and its DeliveryChannels key to a list of
 * AccessCodeTypeDeliveryChannel records. The four constructors differ only in which ResponseObject
 * constructor overload receives the shared envelope values, and each then stores the result.
 * toString prints only the result, not the inherited envelope fields.
 */
package com.obledor.android.core.model.network.response.manageOtp;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ResponseGetAccessCodeTypeDeliveryChannels extends ResponseObject {
    @SerializedName("Result")
    private AccessCodeTypeDeliveryChannelsResult result;

    public ResponseGetAccessCodeTypeDeliveryChannels(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccess, String nextSecurityToken, AccessCodeTypeDeliveryChannelsResult result) {
        super(error, messages, metaInfo, message, status, progress, isSuccess, nextSecurityToken);
        this.result = result;
    }

    /**
     * Same as the constructor above plus a headers map, which goes to the superclass overload that
     * takes headers; result always comes last.
     */
    public ResponseGetAccessCodeTypeDeliveryChannels(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccess, String nextSecurityToken, HashMap<String, List<String>> headers, AccessCodeTypeDeliveryChannelsResult result) {
        super(error, messages, metaInfo, message, status, progress, isSuccess, nextSecurityToken, headers);
        this.result = result;
    }

    /**
     * Takes a shorter envelope with no message, nextSecurityToken or headers; what those end up as
     * is decided by the superclass constructor.
     */
    public ResponseGetAccessCodeTypeDeliveryChannels(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String status, ProgressObj progress, AccessCodeTypeDeliveryChannelsResult result) {
        super(error, messages, isSuccess, metaInfo, status, progress);
        this.result = result;
    }

    public ResponseGetAccessCodeTypeDeliveryChannels(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String status, AccessCodeTypeDeliveryChannelsResult result) {
        super(error, messages, isSuccess, metaInfo, status);
        this.result = result;
    }

    public AccessCodeTypeDeliveryChannelsResult getResult() {
        return result;
    }

    public void setResult(AccessCodeTypeDeliveryChannelsResult result) {
        this.result = result;
    }

    /**
     * Overrides the superclass toString, so envelope fields such as status and error do not appear
     * in the output, and a null result prints as result=null.
     */
    @Override
    public String toString() {
        return "ResponseGetAccessCodeTypeDeliveryChannels{" +
                "result=" + result +
                '}';
    }

    /**
     * An inner, non-static class, so creating one in code needs an enclosing instance, written as
     * outer.new AccessCodeTypeDeliveryChannelsResult(list).
     */
    public class AccessCodeTypeDeliveryChannelsResult extends ResponseResultObject {
        @SerializedName("DeliveryChannels")
        private List<AccessCodeTypeDeliveryChannel> deliveryChannels;

        public AccessCodeTypeDeliveryChannelsResult(List<AccessCodeTypeDeliveryChannel> deliveryChannels) {
            // Passes null to ResponseResultObject for the extended properties, so a result built
            // this way carries none; how the superclass treats null is decided there.
            super(null);
            this.deliveryChannels = deliveryChannels;
        }

        public AccessCodeTypeDeliveryChannelsResult(List<ExtendedPropertie> extendedProperties, List<AccessCodeTypeDeliveryChannel> deliveryChannels) {
            super(extendedProperties);
            this.deliveryChannels = deliveryChannels;
        }

        /**
         * Returns the stored list itself, so changes made through it change this result. It is
         * null if DeliveryChannels was absent.
         */
        public List<AccessCodeTypeDeliveryChannel> getDeliveryChannels() {
            return deliveryChannels;
        }

        public void setDeliveryChannels(List<AccessCodeTypeDeliveryChannel> deliveryChannels) {
            this.deliveryChannels = deliveryChannels;
        }

        @Override
        public String toString() {
            // For standard lists each element prints through
            // AccessCodeTypeDeliveryChannel.toString, e.g.
            // deliveryChannels=[AccessCodeTypeDeliveryChannel{channelId=null, ...}].
            return "AccessCodeTypeDeliveryChannelsResult{" +
                    "deliveryChannels=" + deliveryChannels +
                    '}';
        }
    }

}
