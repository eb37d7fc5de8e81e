/*
 * Extends a delivery channel with a flag that marks the user's default channel; all other fields
 * come from AccessCodeTypeDeliveryChannel.
 */
package com.obledor.android.core.model.output.manageOtp;

import com.obledor.android.core.model.network.response.manageOtp.AccessCodeTypeDeliveryChannel;

/**
 * An OTP delivery channel offered to the user, marked when it is the user's default one.
 */
public class OtpType extends AccessCodeTypeDeliveryChannel {

    /**
     * A primitive, so it defaults to false and can never be null.
     */
    private boolean isDefault;

    public OtpType(Integer channelId, Integer accessCodeTypeId, Integer corporationId, Integer deliveryTypeId, Integer priorityLevel, String code, Boolean isActive, String shortLanguageId, String description, boolean isDefault) {
        // The first nine arguments pass straight to the delivery channel in the same order; only
        // the last one is stored here.
        super(channelId, accessCodeTypeId, corporationId, deliveryTypeId, priorityLevel, code, isActive, shortLanguageId, description);
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String toString() {
        // The flag comes first and the superclass text follows, for example
        // OtpType{isDefault=true} followed by the parent's fields.
        return "OtpType{" +
                "isDefault=" + isDefault +
                "} " + super.toString();
    }
}
