/*
 * Declares the success and failure results a presenter reports after requesting payment entity
 * products, alongside the loading callbacks inherited from BaseView.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;

public interface PaymentsEntitiesProductsView extends BaseView {

    void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts response);

    void onGetPaymentEntitiesProductsFailed(String message, ErrorObj erroObj);

}
