/*
 * Declares the results a bank screen receives for looking up a single bank and for looking up the
 * bank list, each as failure or success.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.openBanking.GetBankOutput;
import com.obledor.android.core.model.output.openBanking.GetBanksOutput;

public interface GetBankView extends BaseView {

    /**
     * Failures receive an error string and an ErrorObj, and successes receive the matching output
     * object.
     */
    void onGetBankFailed(String errorCode, ErrorObj errorObj);

    void onGetBankSuccess(GetBankOutput getBankOutput);

    void onGetBanksFailed(String errorCode, ErrorObj errorObj);

    void onGetBanksSuccess(GetBanksOutput getBanksOutput);
}
