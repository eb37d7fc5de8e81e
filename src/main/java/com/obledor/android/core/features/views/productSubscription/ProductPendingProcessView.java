/*
 * Declares the success and failure callbacks for the pending-process request; success delivers a
 * ProductPendingProcessesListOutput, failure a message and an ErrorObj, and loading calls come
 * from BaseView.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

public interface ProductPendingProcessView extends BaseView {
    void onProductPendingProcessSuccess(ProductPendingProcessesListOutput output);
    void onProductPendingProcessFailed(String errorMessage, ErrorObj error);

}
