/*
 * Lists the callbacks a utility payments screen receives: the result of loading payment entities
 * and the result of a utility payment. Each comes as a success carrying data, or as a failure
 * carrying a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.payments.utilityPayments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.payments.ResponsePaymentEntities;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface UtilityPaymentsView extends BaseView {

    void onGetPaymentEntitiesFailed(String message, ErrorObj error);

    void onGetPaymentEntitiesSuccess(ResponsePaymentEntities response);

    void onUtilityPaymentSuccess(BaseTransactionOutput transactionOutput);

    void onUtilityPaymentFailed(String error, ErrorObj errorObj);
}
