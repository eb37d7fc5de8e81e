/*
 * Callbacks for the savings-accounts list screen. The presenter reports a loaded accounts
 * response, or a message with an error object when loading fails.
 */
package com.obledor.android.core.features.views.savingsAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

public interface SavingsAccountsListView extends BaseView {
    void onGetSavingsAccountsSuccess(ResponseGenericAccounts response);

    void onGetSavingsAccountsFailed(String errorMessage, ErrorObj errorObj);

}
