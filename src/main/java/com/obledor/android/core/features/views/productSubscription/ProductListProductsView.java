/*
 * Declares the success and failure callbacks for listing products; a failure carries a message and
 * an ErrorObj, and the loading calls come from BaseView.
 */
package com.obledor.android.core.features.views.productSubscription;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductListProductsOutput;

public interface ProductListProductsView extends BaseView {
    void onProductListProductsSuccess(ProductListProductsOutput output);
    void onProductListProductsFailed(String errorMessage, ErrorObj error);

}
