/*
 * Declares the callbacks a screen implements to learn the outcome of two requests, each reported
 * either as a response object or as an error.
 */
package com.obledor.android.core.features.views.draveRen;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies.ResponseLoanPaymentFrequencies;
import com.obledor.android.core.model.network.response.loans.draveRen.ResponseDraveRen;

public interface DraveRenView extends BaseView {

    void onDraveRenSuccess(ResponseDraveRen response);

    /**
     * A failure arrives as a message string together with an ErrorObj, not as one combined error
     * value.
     */
    void onDraveRenFailed(String errorMessage, ErrorObj errorObj);
    
    void onGetLoanPaymentFrequenciesSuccess(ResponseLoanPaymentFrequencies response);

    void onGetLoanPaymentFrequenciesFailed(String errorMessage, ErrorObj errorObj);

}
