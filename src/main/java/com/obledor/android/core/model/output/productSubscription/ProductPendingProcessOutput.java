/*
 * Wraps one pending subscription process from the network layer as an output object: the
 * constructor reads the process id, product id, creation date, state id and name from a
 * ProductPendingProcess once, the getters return those stored values, and toString lists them all.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.objects.productSubscription.ProductPendingProcess;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * A subscription process the user started and has not finished.
 */
public class ProductPendingProcessOutput extends BaseOutput {
    /**
     * Boxed, so unlike productId and processStateId it can hold null.
     */
    private Double processId;
    private int productId;
    private String createdDate;
    private int processStateId;
    private String name;

    /**
     * Only BaseOutput's no-argument constructor runs here, so error, status and headers keep its
     * defaults; ProductPendingProcessesListOutput sets those on the list instead.
     */
    public ProductPendingProcessOutput(ProductPendingProcess process) {
        this.processId = process.getProcessId();
        this.productId = process.getProductId();
        this.createdDate = process.getCreatedDate();
        this.processStateId = process.getProcessStateId();
        this.name = process.getName();
    }

    public Double getProcessId() {
        return processId;
    }

    public int getProductId() {
        return productId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getProcessStateId() {
        return processStateId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "ProductPendingProcessOutput{" +
                "processId=" + processId +
                ", productId=" + productId +
                ", createdDate='" + createdDate + '\'' +
                ", processStateId=" + processStateId +
                ", name='" + name + '\'' +
                '}';
    }
}
