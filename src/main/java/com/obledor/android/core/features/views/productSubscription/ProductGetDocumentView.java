/*
 * Declares the success and failure callbacks for the get-document request; failures pass a message
 * and an ErrorObj, and loading calls come from BaseView.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductGetDocumentOutput;

public interface ProductGetDocumentView extends BaseView {
    void onProductGetDocumentSuccess(ProductGetDocumentOutput output);

    void onProductGetDocumentFailed(String errorMessage, ErrorObj error);
}
