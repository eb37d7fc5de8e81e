/*
 * Carries a delivery channel id, with three constructors that differ only in what they forward to
 * BaseInput: nothing, a component tag with extended properties, or those plus custom headers. The
 * id can be read or replaced afterwards.
 */
package com.obledor.android.core.model.input.manageOtp;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class SaveUserDefaultOtpInput extends BaseInput {

    /**
     * Boxed Integer with no range check, so null or any number is stored as given.
     */
    private Integer deliveryChannelId;

    /**
     * Sets only the id; BaseInput is built through its implicit no-argument constructor.
     */
    public SaveUserDefaultOtpInput(Integer deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    public SaveUserDefaultOtpInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                   Integer deliveryChannelId) {
        super(componentTag, extendedProperties);
        this.deliveryChannelId = deliveryChannelId;
    }

    /**
     * The header map must be a HashMap and goes straight to BaseInput.
     */
    public SaveUserDefaultOtpInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                   HashMap<String, String> customHeaders, Integer deliveryChannelId) {
        super(componentTag, extendedProperties, customHeaders);
        this.deliveryChannelId = deliveryChannelId;
    }

    public Integer getDeliveryChannelId() {
        return deliveryChannelId;
    }

    public void setDeliveryChannelId(Integer deliveryChannelId) {
        this.deliveryChannelId = deliveryChannelId;
    }

    @Override
    public String toString() {
        // Shows the id alone, as null when unset.
        return "SaveUserDefaultOtpInput{" +
                "deliveryChannelId=" + deliveryChannelId +
                '}';
    }
}
