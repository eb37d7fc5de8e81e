/*
 * Declares the callbacks a configurable-payments screen receives: a success and a failure for
 * making a payment and for loading entities, entity products and entity options. Failures carry a
 * message string plus an ErrorObj. Loading indicators come from BaseView. Calls can reach
 * implementations through ConfigurablePaymentsView$$State, which may deliver them late.
 */
package com.obledor.android.core.features.views.payments.configurablePayments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesProducts;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface ConfigurablePaymentsView extends BaseView {

    void onConfigurablePaymentSuccess(BaseTransactionOutput transactionOutput);

    /**
     * Here the parameter named error is the message string.
     */
    void onConfigurablePaymentFailed(String error, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities response);

    void onGetPaymentEntitiesFailed(String error, ErrorObj errorObj);

    void onGetPaymentEntitiesProductsSuccess(ResponsePaymentEntitiesProducts response);

    void onGetPaymentEntitiesProductsFailed(String error, ErrorObj errorObj);

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions response);

    void onGetPaymentEntitiesOptionsFailed(String error, ErrorObj errorObj);
}
