/*
 * Models the response that reports a user's default OTP delivery channel, which arrives under the
 * Result key as an object holding a single DeliveryChannelId number. Gson maps that object to the
 * nested CustomerOtpDeliveryChannel, which also carries the extended properties handled by
 * ResponseResultObject. The four outer constructors hand the envelope values to the matching
 * ResponseObject overload and then store the channel object, and the getter and setter read and
 * replace that one field.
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

public class ResponseGetUserDefaultOtp extends ResponseObject {
    /**
     * The field is named after its content rather than result but is still bound to the Result
     * key, so renaming the field does not change the JSON mapping. It is null when Result is
     * absent.
     */
    @SerializedName("Result")
    private CustomerOtpDeliveryChannel customerOtpDeliveryChannel;

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccess, String nextSecurityToken, CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        super(error, messages, metaInfo, message, status, progress, isSuccess, nextSecurityToken);
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String status, ProgressObj progress, Boolean isSuccess, String nextSecurityToken, HashMap<String, List<String>> headers, CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        super(error, messages, metaInfo, message, status, progress, isSuccess, nextSecurityToken, headers);
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String status, ProgressObj progress, CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        super(error, messages, isSuccess, metaInfo, status, progress);
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    public ResponseGetUserDefaultOtp(ErrorObj error, List<ApiMessages> messages, Boolean isSuccess, MetaInfoObj metaInfo, String status, CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        super(error, messages, isSuccess, metaInfo, status);
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    public CustomerOtpDeliveryChannel getCustomerOtpDeliveryChannel() {
        return customerOtpDeliveryChannel;
    }

    public void setCustomerOtpDeliveryChannel(CustomerOtpDeliveryChannel customerOtpDeliveryChannel) {
        this.customerOtpDeliveryChannel = customerOtpDeliveryChannel;
    }

    /**
     * Prints only the nested channel object, e.g.
     * ResponseGetUserDefaultOtp{customerOtpDeliveryChannel=CustomerOtpDeliveryChannel{deliveryChannelId=4}}.
     */
    @Override
    public String toString() {
        return "ResponseGetUserDefaultOtp{" +
                "customerOtpDeliveryChannel=" + customerOtpDeliveryChannel +
                '}';
    }

    /**
     * A static nested class, unlike the result class in ResponseGetAccessCodeTypeDeliveryChannels,
     * so it can be built as new ResponseGetUserDefaultOtp.CustomerOtpDeliveryChannel(props, id)
     * without an outer instance.
     */
    public static class CustomerOtpDeliveryChannel extends ResponseResultObject {
        @SerializedName("DeliveryChannelId")
        private int deliveryChannelId;

        /**
         * This is the only constructor, so building one in code always takes a list of extended
         * properties, which is passed on to the superclass unchanged even when null, and an id.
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
