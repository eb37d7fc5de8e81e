/*
 * Wraps one scheduledId for a cancel request. BaseInput holds componentTag and extendedProperties,
 * plus customExtraHeaders in the second constructor. The shape matches ScheduledOrdersDetailInput;
 * only the class name in toString differs.
 */
package com.obledor.android.core.model.input.scheduled;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class CancelScheduledOrdersInput extends BaseInput {

    /**
     * Kept as a BigDecimal, so the id has no fixed size. toString prints it through
     * BigDecimal.toString, which uses exponent form for some values, for example new
     * BigDecimal("1E+3") prints as 1E+3.
     */
    private BigDecimal scheduledId;

    public CancelScheduledOrdersInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, BigDecimal scheduledId) {
        super(componentTag, extendedProperties);
        this.scheduledId = scheduledId;
    }

    /**
     * Variant that also passes customExtraHeaders to BaseInput.
     */
    public CancelScheduledOrdersInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, BigDecimal scheduledId) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.scheduledId = scheduledId;
    }

    public BigDecimal getScheduledId() {
        return scheduledId;
    }

    public void setScheduledId(BigDecimal scheduledId) {
        this.scheduledId = scheduledId;
    }

    @Override
    public String toString() {
        return "CancelScheduledOrdersInput{" +
                "scheduledId=" + scheduledId +
                '}';
    }
}
