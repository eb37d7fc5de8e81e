/*
 * Keeps the FlowResult of one executed step of a subscription process, together with the error,
 * status, extended properties and headers that BaseOutput holds.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.FlowResult;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * The result of one executed step of a subscription process.
 */
public class ProductExecuteOutput extends BaseOutput {
    private FlowResult flowResult;

    /**
     * The caller unwraps the response; the first four arguments go to BaseOutput unchanged, and
     * the step result is stored as given, null included.
     */
    public ProductExecuteOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, FlowResult flowResult) {
        super(error, status, extendedProperties, headers);
        this.flowResult = flowResult;
    }

    public FlowResult getFlowResult() {
        return flowResult;
    }

    @Override
    public String toString() {
        // Prints only the step result; the error, status and headers held by BaseOutput are not
        // included.
        return "ProductExecuteOutput{" +
                "flowResult=" + flowResult +
                '}';
    }
}
