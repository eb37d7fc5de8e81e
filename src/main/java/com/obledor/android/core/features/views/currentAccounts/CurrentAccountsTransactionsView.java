/*
 * Extends BaseView with the outcomes of loading a current account's transactions: a
 * ResponseGenericTransactions on success, or a message and ErrorObj on failure.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface CurrentAccountsTransactionsView extends BaseView {
    void onCurrentAccountTransactionsSuccess(ResponseGenericTransactions response);

    void onCurrentAccountTransactionsFailed(String errormsg, ErrorObj error);
}
