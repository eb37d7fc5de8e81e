/*
 * Builds an output straight from the document response, keeping the Document payload and passing
 * the envelope data to BaseOutput.
 */
package com.obledor.android.core.model.output.productSubscription;

import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * A document of a subscription process (its file name, type and Base64 data).
 */
public class ProductGetDocumentOutput extends BaseOutput {
    private ResponseProductGetDocument.Document result;

    public ProductGetDocumentOutput(ResponseProductGetDocument response) {
        // Reads the extended properties from the Document itself; a null result passes null
        // instead of a call on null.
        super(response.getError(), response.getStatus(), response.getResult() != null ? response.getResult().getExtendedProperties() : null, response.getHeaders());
        // Keeps the payload object itself rather than copying it; null when the response had no
        // result.
        this.result = response.getResult();
    }

    public ResponseProductGetDocument.Document getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ProductGetDocumentOutput{" +
                "result=" + result +
                '}';
    }
}
