/*
 * Declares how a presenter passes a generic-accounts response, or a failure message with an error
 * object, to a screen.
 */
package com.obledor.android.core.features.views.gardaTra;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

public interface GardaTraListView extends BaseView {

    void onGetGardaTraSuccess(ResponseGenericAccounts response);

    void onGetGardaTraFailed(String message, ErrorObj errorObj);
}
