/*
 * Declares the callbacks a payment screen implements: the card list, a payment result, and a
 * failure form of each.
 */
package com.obledor.android.core.features.views.creditCards.payments;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.CreditCardPaymentOutput;

import java.util.List;

public interface CreditCardPaymentView extends BaseView {

    /**
     * Unlike the limit change screen, cards arrive here as a plain List of Card.
     */
    void onGetCreditCardsSuccess(List<Card> creditCards);

    void onGetCreditCardsFailed(String message, ErrorObj errors);

    void onCreditCardPaymentSuccess(CreditCardPaymentOutput response);

    void onCreditCardPaymentFailed(String message, ErrorObj errors);

}
