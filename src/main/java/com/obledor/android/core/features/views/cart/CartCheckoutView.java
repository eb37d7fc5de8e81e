/*
 * Declares the checkout outcomes a presenter reports: success carrying
 * CartCheckoutPresenterOutput, or failure carrying a message and ErrorObj, alongside what BaseView
 * declares.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.cart.CartCheckoutPresenterOutput;

public interface CartCheckoutView extends BaseView {
    void onCartCheckoutSuccess(CartCheckoutPresenterOutput output);

    void onCartCheckoutFailed(String errorMessage, ErrorObj errorObj);
}
