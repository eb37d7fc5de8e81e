/*
 * Callbacks for a cheque-types load: a response on success, or a message and error object on
 * failure; the loading calls come from BaseView.
 */
package com.obledor.android.core.features.views.cheques;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;

public interface ChequeTypesView extends BaseView {

    void onGetChequeTypesSuccess(ResponseChequeTypes response);

    void onGetChequeTypesFailed(String responseErrorMessage, ErrorObj error);
}
