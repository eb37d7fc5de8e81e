/*
 * Carries an access code type id, with three constructors that differ only in what they forward to
 * BaseInput: nothing, a component tag with extended properties, or those plus custom headers. The
 * id can be read or replaced afterwards.
 */
package com.obledor.android.core.model.input.manageOtp;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class GetAccessCodeTypeDeliveryChannelsInput extends BaseInput {

    /**
     * Boxed Integer, so it can be null when a caller passes none; no range check is made here.
     */
    private Integer accessCodeTypeId;

    /**
     * Sets only the id; BaseInput is built through its implicit no-argument constructor.
     */
    public GetAccessCodeTypeDeliveryChannelsInput(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public GetAccessCodeTypeDeliveryChannelsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                                  Integer accessCodeTypeId) {
        super(componentTag, extendedProperties);
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public GetAccessCodeTypeDeliveryChannelsInput(Integer componentTag, List<ExtendedPropertie> extendedProperties,
                                                  HashMap<String, String> customHeaders, Integer accessCodeTypeId) {
        super(componentTag, extendedProperties, customHeaders);
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public void setAccessCodeTypeId(Integer accessCodeTypeId) {
        this.accessCodeTypeId = accessCodeTypeId;
    }

    @Override
    public String toString() {
        // Shows the id alone, as null when unset, without any BaseInput values.
        return "GetAccessCodeTypeDeliveryChannelsInput{" +
                "accessCodeTypeId=" + accessCodeTypeId +
                '}';
    }
}
