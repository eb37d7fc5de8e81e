/*
 * Declares the result callbacks a view must handle: success or failure of the document request and
 * of the delete request. Each failure carries a message and an ErrorObj, and the loading calls
 * come from BaseView.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductDocumentOutput;

public interface ProductDocumentView extends BaseView {
    void onProductDocumentSuccess(ProductDocumentOutput output);

    void onProductDocumentFailed(String errorMessage, ErrorObj error);

    void onDeleteProductDocumentSuccess(ProductDocumentOutput output);

    void onDeleteProductDocumentFailed(String errorMessage, ErrorObj error);
}
