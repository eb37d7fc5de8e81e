/*
 * Callbacks for the card-transactions request: a success with the transactions response, or a
 * failure with a message and an ErrorObj; the loading methods come from BaseView.
 */
package com.obledor.android.core.features.views.cardTransactions;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

public interface CardTransactionsView extends BaseView {

    void onGetCardTransactionsSuccess(ResponseCardTransactions response);

    void onGetCardTransactionsFailed(String errorMessage, ErrorObj errorObj);
}
