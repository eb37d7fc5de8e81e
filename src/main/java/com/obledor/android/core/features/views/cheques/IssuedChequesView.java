/*
 * Callbacks for fetching an account's cheque list: the response on success, or a message with an
 * error object on failure; loading calls come from BaseView.
 */
package com.obledor.android.core.features.views.cheques;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseAccountCheques;

public interface IssuedChequesView extends BaseView {

    void onGetAccountChequeListSuccess(ResponseAccountCheques response);

    void onGetAccountChequeListFailed(String responseErrorMessage, ErrorObj error);
}
