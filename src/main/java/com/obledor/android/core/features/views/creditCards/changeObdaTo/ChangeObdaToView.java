/*
 * Declares the callbacks for four operations: the card list, card details, the ObdaTo lookup and
 * the ObdaTo change. Each operation has a success method that takes its output object and a
 * failure method that takes a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.creditCards.changeObdaTo;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.CardPaymentOptionOutput;
import com.obledor.android.core.model.output.creditCards.ChangeObdaToOutput;
import com.obledor.android.core.model.output.creditCards.CreditCardDetailsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

public interface ChangeObdaToView extends BaseView {

    void onGetCreditCardsSuccess(ListCreditCardsOutput response);

    void onGetCreditCardsFailed(String message, ErrorObj error);

    void onGetCreditCardsDetailsSuccess(CreditCardDetailsOutput response);

    void onGetCreditCardsDetailsFailed(String message, ErrorObj error);

    void onGetObdaToSuccess(CardPaymentOptionOutput cardPaymentOptionOutput);

    void onGetObdaToFailed(String message, ErrorObj error);

    void onChangeObdaToSuccess(ChangeObdaToOutput response);

    /**
     * The loading show and hide calls come from BaseView, not from this interface.
     */
    void onChangeObdaToFailed(String message,ErrorObj errorObj);
}
