package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

/**
 * Callbacks the presenter calls when the savings account transactions request ends, with exactly
 * one of success or failure per request.
 */
public interface SavingsAccountTransactionsView extends BaseView {
    void onGetSavingsAccountTransactionsSuccess(ResponseGenericTransactions response);

    void onGetSavingsAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);

}
