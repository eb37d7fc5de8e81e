/*
 * Declares the results a presenter reports to the open banking account details screen. One success
 * and failure pair covers transaction details and another covers the transaction list, with each
 * failure carrying a message and an ErrorObj. The loading calls come from BaseView.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionDetailsOutput;
import com.obledor.android.core.model.output.openBanking.details.GetConsentAccountTransactionsOutput;

public interface OpenBankingAccountDetailsView extends BaseView {

    void onGetConsentAccountTransactionDetailsSuccess(GetConsentAccountTransactionDetailsOutput getConsentAccountTransactionDetailsOutput);
    void onGetConsentAccountTransactionDetailsFailed(String errorMessage, ErrorObj errorObj);
    void onGetConsentAccountTransactionsSuccess(GetConsentAccountTransactionsOutput getConsentAccountTransactionsOutput);
    void onGetConsentAccountTransactionsFailed(String errorMessage, ErrorObj errorObj);
}
