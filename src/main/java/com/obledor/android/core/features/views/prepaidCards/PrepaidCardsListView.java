/*
 * Declares the callbacks through which a presenter delivers the prepaid-card list result, success
 * or failure, to a screen.
 */
package com.obledor.android.core.features.views.prepaidCards;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

public interface PrepaidCardsListView extends BaseView {
    void onGetPrepaidCardsSuccess(ResponseGenericCards prepaidCardsList);

    void onGetPrepaidCardsFailed(String message, ErrorObj errorObj);
}
