/*
 * Declares the outcomes of loading a loans payments plan: success with the response, or failure
 * with a code and an error object.
 */
package com.obledor.android.core.features.views.loansPaymentsPlan;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;

public interface LoansPaymentsPlanView extends BaseView {

    void onGetLoansPaymentsPlanSuccess(ResponsePaymentsPlan responsePaymentsPlan);

    void onGetLoansPaymentsPlanFailed(String code, ErrorObj error);
}
