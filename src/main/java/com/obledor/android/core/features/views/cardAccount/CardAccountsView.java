/*
 * Callbacks for a screen that loads both a card account's details and its transactions, each
 * reporting either a success response or a failure with a message and an ErrorObj; showLoading and
 * hideLoading come from BaseView.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

public interface CardAccountsView extends BaseView {

    void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail response);

    void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCardAccountTransactionsSuccess(ResponseGenericTransactions response);

    void onGetCardAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);
}
