/*
 * Declares the callbacks of a utility top-up screen as three pairs: the top-up result, the payment
 * entity options, and the payment entities. Each pair splits into a success that carries a
 * response or transaction output and a failure that carries a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.payments.utilityTopup;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntitiesOptions;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface UtilityTopupView extends BaseView {

    void onUtilityTopupSuccess(BaseTransactionOutput transactionOutput);

    void onUtilityTopupFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesOptionsSuccess(ResponsePaymentEntitiesOptions response);

    void onGetPaymentEntitiesOptionsFailed(String errorMessage, ErrorObj errorObj);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities response);

    void onGetPaymentEntitiesFailed(String errorMessage, ErrorObj errorObj);
}
