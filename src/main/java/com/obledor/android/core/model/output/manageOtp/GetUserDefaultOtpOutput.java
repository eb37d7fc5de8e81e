package com.obledor.android.core.model.output.manageOtp;

import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Output wrapper holding only the id of the user's default OTP delivery channel.
 */
public class GetUserDefaultOtpOutput extends BaseOutput {

    private int deliveryChannelId;

    /**
     * getCustomerOtpDeliveryChannel() is called twice with no null check, so a response without it
     * throws a NullPointerException.
     */
    public GetUserDefaultOtpOutput(ResponseGetUserDefaultOtp getUserDefaultOtpResponse) {

        // Extended properties are taken from the delivery channel object, not from the response.
        super(getUserDefaultOtpResponse.getError(), getUserDefaultOtpResponse.getStatus(), getUserDefaultOtpResponse.getCustomerOtpDeliveryChannel().getExtendedProperties(), getUserDefaultOtpResponse.getHeaders());
        // The field is a primitive int, so if the getter returns a null Integer, unboxing throws a
        // NullPointerException.
        this.deliveryChannelId = getUserDefaultOtpResponse.getCustomerOtpDeliveryChannel().getDeliveryChannelId();
    }

    public int getDeliveryChannelId() {
        return deliveryChannelId;
    }

    public void setDeliveryChannelId(int deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    @Override
    public String toString() {
        return "GetUserDefaultOtpOutput{" +
                "deliveryChannelId=" + deliveryChannelId +
                '}';
    }
}
