/*
 * Lists the two outcomes of a debit card fetch that reach its screen; showLoading and hideLoading
 * come from BaseView.
 */
package com.obledor.android.core.features.views.debitCards;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

public interface DebitCardsListView extends BaseView
{
    void onGetDebitCardsSuccess(ResponseGenericCards response);

    void onGetDebitCardsFailed(String message, ErrorObj error);
}
