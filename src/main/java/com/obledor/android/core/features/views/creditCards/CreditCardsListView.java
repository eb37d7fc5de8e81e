/*
 * Declares the two outcomes of fetching credit cards, a List of Card on success or a message with
 * ErrorObj on failure, for a BaseView screen.
 */
package com.obledor.android.core.features.views.creditCards;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.List;

public interface CreditCardsListView extends BaseView {
    void onGetCreditCardsSuccess(List<Card> responseCreditCards);

    void onGetCreditCardsFailed(String errorMessage, ErrorObj errorObj);
}
