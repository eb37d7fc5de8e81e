/*
 * Declares the two outcomes a presenter reports for the user consent detail list: the list output
 * on success, or a message and ErrorObj on failure.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.UserConsentDetailListOutput;

public interface OpenBankingConsentDetailListView extends BaseView {

    void onGetUserConsentDetailListSuccess(UserConsentDetailListOutput userConsentDetailListOutput);
    void onGetUserConsentDetailListFailed(String errorMessage, ErrorObj errorObj);
}
