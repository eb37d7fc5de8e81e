/*
 * Declares the callbacks a screen implements to receive credit card list and limit change results,
 * each with a success and a failure form.
 */
package com.obledor.android.core.features.views.creditCards.changeLimit;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.ChangeCreditLimitOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

public interface ChangeCreditLimitView extends BaseView {

    void onGetCreditCardsSuccess(ListCreditCardsOutput responseCreditCards);

    /**
     * Failures bring a message plus an ErrorObj rather than an output object.
     */
    void onGetCreditCardsFailed(String message, ErrorObj errors);

    void onChangeCreditLimitSuccess(ChangeCreditLimitOutput transactionOutput);

    void onChangeCreditLimitFailed(String message, ErrorObj errors);


}
