/*
 * Declares how a presenter passes a generic-transactions response, or a failure message with an
 * error object, to a loans-account transactions screen.
 */
package com.obledor.android.core.features.views.gardaTra;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface LoansAccountTransactionsView extends BaseView {

    void onLoansAccountTransactionsFailed(String message, ErrorObj errorObj);

    void onLoansAccountTransactionsSuccess(ResponseGenericTransactions response);
}
