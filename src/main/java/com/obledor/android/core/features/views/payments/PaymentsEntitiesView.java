/*
 * Declares the callbacks a presenter uses to hand back payment entities, either the parsed
 * response or a failure message with an ErrorObj.
 */
package com.obledor.android.core.features.views.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;

public interface PaymentsEntitiesView extends BaseView {

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities response);

    void onGetPaymentEntitiesFailed(String message, ErrorObj erroObj);

}
