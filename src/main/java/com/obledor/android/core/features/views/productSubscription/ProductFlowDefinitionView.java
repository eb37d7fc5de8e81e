/*
 * Declares the two result callbacks for the flow-definition request, a success with its output or
 * a failure with a message and ErrorObj; the loading calls come from BaseView.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductFlowDefinitionOutput;

public interface ProductFlowDefinitionView extends BaseView {
    void onProductFlowDefinitionSuccess(ProductFlowDefinitionOutput output);
    void onProductFlowDefinitionFailed(String errorMessage, ErrorObj error);

}
