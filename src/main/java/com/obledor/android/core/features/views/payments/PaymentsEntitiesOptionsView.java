/*
 * Declares the results a presenter reports for a payment entity options request: the parsed
 * response on success, or a message with an ErrorObj on failure.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;

public interface PaymentsEntitiesOptionsView extends BaseView {

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions response);

    void onGetPaymentEntitiesOptionsFailed(String message, ErrorObj erroObj);

}
