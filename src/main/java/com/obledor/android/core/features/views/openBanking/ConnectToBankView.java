/*
 * Declares the callbacks the bank-connection screen receives: a failure and a success result each
 * for fetching the URL, fetching consent status and inserting user consent.
 */
package com.obledor.android.core.features.views.openBanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.generic.GenericOutput;
import com.obledor.android.core.model.output.openBanking.GetConsentStatusOutput;
import com.obledor.android.core.model.output.openBanking.GetUrlOpenBankingOutput;

public interface ConnectToBankView extends BaseView {

    /**
     * Each failure callback receives an error string and an ErrorObj, and each success callback
     * receives its output object. The loading indicators come from BaseView.
     */
    void onGetUrlOpenBankingFailed(String errorCode, ErrorObj errorObj);

    void onGetUrlOpenBankingSuccess(GetUrlOpenBankingOutput getUrlOpenBankingOutput);

    void onGetConsentStatusFailed(String errorCode, ErrorObj errorObj);

    void onGetConsentStatusSuccess(GetConsentStatusOutput getConsentStatusOutput);

    void onInsertUserConsentFailed(String errorCode, ErrorObj errorObj);

    void onInsertUserConsentSuccess(GenericOutput genericOutput);
}
