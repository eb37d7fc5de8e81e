/*
 * Extends BaseView with the two outcomes of fetching one current account's details: a
 * ResponseCurrentAccountDetails on success, or a message and ErrorObj on failure.
 */
package com.obledor.android.core.features.views.currentAccounts;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseCurrentAccountDetails;

public interface CurrentAccountsDetailsView extends BaseView {
    void onGetCurrentAccountDetailsSuccess(ResponseCurrentAccountDetails response);

    void onGetCurrentAccountDetailsFailed(String errormsg, ErrorObj error);
}
