/*
 * Holds one scheduledId for a detail request, matching CancelScheduledOrdersInput field for field.
 * The two constructors differ only in whether customExtraHeaders reaches BaseInput.
 */
package com.obledor.android.core.model.input.scheduled;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class ScheduledOrdersDetailInput extends BaseInput {

    private BigDecimal scheduledId;

    /**
     * Calls BaseInput's two-argument constructor. scheduledId is stored as given, and nothing here
     * rejects null.
     */
    public ScheduledOrdersDetailInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, BigDecimal scheduledId) {
        super(componentTag, extendedProperties);
        this.scheduledId = scheduledId;
    }

    /**
     * Variant that also passes customExtraHeaders to BaseInput.
     */
    public ScheduledOrdersDetailInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> customExtraHeaders, BigDecimal scheduledId) {
        super(componentTag, extendedProperties, customExtraHeaders);
        this.scheduledId = scheduledId;
    }

    public BigDecimal getScheduledId() {
        return scheduledId;
    }

    public void setScheduledId(BigDecimal scheduledId) {
        this.scheduledId = scheduledId;
    }

    /**
     * Prints only scheduledId and leaves out the BaseInput values. For example, an id of 42 gives
     * ScheduledOrdersDetailInput{scheduledId=42}.
     */
    @Override
    public String toString() {
        return "ScheduledOrdersDetailInput{" +
                "scheduledId=" + scheduledId +
                '}';
    }
}
