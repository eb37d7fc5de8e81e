/*
 * Declares the two outcomes of loading a customer's products: the response on success, or a
 * message with an ErrorObj on failure.
 */
package com.obledor.android.core.features.views.products;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

public interface ProductsView extends BaseView {
    void onGetProductsSuccess(ResponseCustomerProducts response);

    void onGetProductsFailed(String errorMessage, ErrorObj errorObj);
}
