/*
 * Keeps the FlowOverview of a subscription process that was just started or resumed, together with
 * the error, status, extended properties and headers that BaseOutput holds.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.productSubscription.FlowOverview;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * The overview of a subscription process just started or resumed.
 */
public class ProductCreateOutput extends BaseOutput {
    private FlowOverview flowOverview;

    /**
     * The caller unwraps the response; the first four arguments go to BaseOutput unchanged, and
     * the overview is stored as given, null included.
     */
    public ProductCreateOutput(ErrorObj error, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, FlowOverview flowOverview) {
        super(error, status, extendedProperties, headers);
        this.flowOverview = flowOverview;
    }

    public FlowOverview getFlowOverview() {
        return flowOverview;
    }

    @Override
    public String toString() {
        // Prints only the overview; the error, status and headers held by BaseOutput are not
        // included.
        return "ProductCreateOutput{" +
                "flowOverview=" + flowOverview +
                '}';
    }
}
