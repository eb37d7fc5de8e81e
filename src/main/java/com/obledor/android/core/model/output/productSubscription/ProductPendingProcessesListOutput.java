/*
 * Turns a ResponseProductPendingProcess into a list of ProductPendingProcessOutput items. The
 * response's error, status and headers, and the result's extended properties, go to BaseOutput,
 * and each process in the result becomes one item in the same order.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.productSubscription.ProductPendingProcess;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's unfinished subscription processes.
 */
public class ProductPendingProcessesListOutput extends BaseOutput {
    private List<ProductPendingProcessOutput> productPendingProcessList;

    /**
     * Starts with an empty list, so the getter never returns null for an object built this way.
     */
    public ProductPendingProcessesListOutput() {
        this.productPendingProcessList = new ArrayList<>();
    }

    /**
     * When the result or its process list is null the list field stays null, not empty; a present
     * but empty process list gives an empty list.
     */
    public ProductPendingProcessesListOutput(ResponseProductPendingProcess response) {
        // Extended properties are passed as null whenever the pending-processes result is null.
        super(response.getError(), response.getStatus(), response.getPendingProcessesResult() != null ? response.getPendingProcessesResult().getExtendedProperties() : null, response.getHeaders());
        if (response.getPendingProcessesResult() != null && response.getPendingProcessesResult().getProductPendingProcessList() != null) {
            productPendingProcessList = new ArrayList<>();
            for (ProductPendingProcess process : response.getPendingProcessesResult().getProductPendingProcessList()) {
                productPendingProcessList.add(new ProductPendingProcessOutput(process));
            }
        }
    }

    public List<ProductPendingProcessOutput> getProductPendingProcessList() {
        return productPendingProcessList;
    }

    @Override
    public String toString() {
        return "ProductPendingProcessesListOutput{" +
                "productPendingProcessList=" + productPendingProcessList +
                '}';
    }
}
