/*
 * Reduces the default-OTP response to a single delivery channel id, carrying the response's error,
 * status and headers in BaseOutput.
 */
package com.obledor.android.core.model.output.manageOtp;

import com.obledor.android.core.model.network.response.manageOtp.ResponseGetUserDefaultOtp;
import com.obledor.android.core.model.output.BaseOutput;

public class GetUserDefaultOtpOutput extends BaseOutput {

    /**
     * Because this is a primitive, it reads 0 both when the response had no channel and when the
     * channel id itself is 0, and the two cases cannot be told apart.
     */
    private int deliveryChannelId;

    /**
     * getCustomerOtpDeliveryChannel() may be absent, in which case the error and status are still
     * carried and the delivery channel id stays 0.
     */
    public GetUserDefaultOtpOutput(ResponseGetUserDefaultOtp getUserDefaultOtpResponse) {

        // The channel object is null-checked before its extended properties are read, so null is
        // passed up in that case instead of the call throwing.
        super(getUserDefaultOtpResponse.getError(), getUserDefaultOtpResponse.getStatus(), getUserDefaultOtpResponse.getCustomerOtpDeliveryChannel() != null ? getUserDefaultOtpResponse.getCustomerOtpDeliveryChannel().getExtendedProperties() : null, getUserDefaultOtpResponse.getHeaders());
        if (getUserDefaultOtpResponse.getCustomerOtpDeliveryChannel() != null) {
            this.deliveryChannelId = getUserDefaultOtpResponse.getCustomerOtpDeliveryChannel().getDeliveryChannelId();
        }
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
