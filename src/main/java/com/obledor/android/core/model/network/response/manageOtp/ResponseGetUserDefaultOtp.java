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

/**
 * The JSON key stays "Result" while the Java field is named customerOtpDeliveryChannel, so
 * renaming the field is fine but changing the annotation breaks parsing.
 */
public class ResponseGetUserDefaultOtp extends ResponseObject {
    @SerializedName("Result")
    private CustomerOtpDeliveryChannel customerOtpDeliveryChannel;

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String sessionId, ProgressObj progress, Boolean isSuccess, String cacheTag, CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        super(error, messages, metaInfo, requestId, sessionId, progress, isSuccess, cacheTag);
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestId, String sessionId, ProgressObj progress, Boolean isSuccess, String cacheTag, HashMap<String, List<String>> headers, CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        super(error, messages, metaInfo, requestId, sessionId, progress, isSuccess, cacheTag, headers);
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String requestId, ProgressObj progress, CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        super(error, messages, isSuccess, metaInfo, requestId, progress);
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String requestId, CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        super(error, messages, isSuccess, metaInfo, requestId);
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    public CustomerOtpDeliveryChannel getCustomerOtpDeliveryChannel() {
        return customerOtpDeliveryChannel;
    }

    public void setCustomerOtpDeliveryChannel(CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    @Override
    public String toString() {
        return "ResponseGetUserDefaultOtp{" +
                "customerOtpDeliveryChannel=" + customerOtpDeliveryChannel +
                '}';
    }

    /**
     * Declared static, unlike AccessCodeTypeDeliveryChannelsResult, so it can be built without an
     * outer response instance.
     */
    public static class CustomerOtpDeliveryChannel extends ResponseResultObject {
        /**
         * A primitive int, so a missing or null "DeliveryChannelId" reads as 0 with no sign of
         * absence. Callers cannot tell 0 from "no default set" unless 0 is never a valid id.
         */
        @SerializedName("DeliveryChannelId")
        private int deliveryChannelId;

        /**
         * The extended properties go to ResponseResultObject unchanged, and null is allowed here
         * just as the other result types pass it.
         */
        public CustomerOtpDeliveryChannel(List<ExtendedPropertie> extendedPropertie, int deliveryChannelId) {
            super(extendedPropertie);
            this.deliveryChannelId = deliveryChannelId;
        }

        public int getDeliveryChannelId() {
            return deliveryChannelId;
        }

        public void setDeliveryChannelId(int deliveryChannelId) {
            this.deliveryChannelId = deliveryChannelId;
        }

        @Override
        public String toString() {
            return "CustomerOtpDeliveryChannel{" +
                    "deliveryChannelId=" + deliveryChannelId +
                    '}';
        }
    }
}
