/*
 * Keeps only whether a document change went through, with no error, status, extended properties or
 * headers passed to BaseOutput.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.output.BaseOutput;

/**
 * Whether a document was added to or removed from a subscription process.
 */
public class ProductDocumentOutput extends BaseOutput {
    private Boolean operationResult;

    /**
     * The BaseOutput constructor with no arguments runs implicitly here, so none of the envelope
     * data is set.
     */
    public ProductDocumentOutput(Boolean operationResult) {
        this.operationResult = operationResult;
    }

    public Boolean getOperationResult() {
        return operationResult;
    }

    @Override
    public String toString() {
        return "ProductDocumentOutput{" +
                "operationResult=" + operationResult +
                '}';
    }
}
