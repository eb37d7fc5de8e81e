/*
 * Adds to BaseView the outcomes of loading the current accounts list: a ResponseGenericAccounts on
 * success, or a message and ErrorObj on failure.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

public interface CurrentAccountsListView extends BaseView {
    void onGetCurrentAccountsSuccess(ResponseGenericAccounts accounts);

    void onGetCurrentAccountsFailed(String errormsg, ErrorObj error);
}
