/*
 * Declares the callbacks a presenter uses to deliver a loans-account details response, or a
 * failure message with an error object, to a screen.
 */
package com.obledor.android.core.features.views.gardaTra;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.ResponseLoansAccountDetails;

public interface GardaTraDetailsView extends BaseView {

    void onGetLoansAccountDetailsFailed(String message, ErrorObj errorObj);

    void onGetLoansAccountDetailsSuccess(ResponseLoansAccountDetails response);
}
