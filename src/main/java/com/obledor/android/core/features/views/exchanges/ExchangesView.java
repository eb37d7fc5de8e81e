/*
 * Contract for a screen that learns whether fetching exchanges succeeded, getting the response or
 * a message with an error object.
 */
package com.obledor.android.core.features.views.exchanges;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

public interface ExchangesView extends BaseView {
    void onGetExchangesFailed(String message, ErrorObj errorObj);

    void onGetExchangesSuccess(ResponseExchanges response);
}
