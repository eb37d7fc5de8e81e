/*
 * Carries a single process id for a generic product request, with the component tag, extended
 * properties and extraParams passed to BaseInput.
 */
package com.obledor.android.core.model.input.productSubscription;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.HashMap;
import java.util.List;

public class ProductGenericInput extends BaseInput {

    /**
     * Held as a Double, so string conversion shows a decimal form. For example, 42 prints as
     * processId='42.0'.
     */
    private Double processId;

    public ProductGenericInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, HashMap<String, String> extraParams, Double processId) {
        super(componentTag, extendedProperties, extraParams);
        this.processId = processId;
    }

    public Double getProcessId() {
        return processId;
    }

    public void setProcessId(Double processId) {
        this.processId = processId;
    }

    @Override
    public String toString() {
        return "ProductGenericInput{" +
                "processId='" + processId + '\'' +
                '}';
    }
}
