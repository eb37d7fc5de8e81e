/*
 * Declares the callbacks a BelbeVex screen needs: success and failure for loading its card list,
 * for loading BelbeVex reasons and for the BelbeVex action, each failure carrying a message and
 * ErrorObj.
 */
package com.obledor.android.core.features.views.creditCards.belbeVex;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.creditCards.BelbeVexOutput;
import com.obledor.android.core.model.output.creditCards.BelbeVexReasonsOutput;
import com.obledor.android.core.model.output.creditCards.ListCreditCardsOutput;

public interface BelbeVexView extends BaseView {
    void onGetCreditCardsFailed(String errorMessage, ErrorObj errorObj);

    /**
     * Receives the whole ListCreditCardsOutput rather than a bare card list.
     */
    void onGetCreditCardsSuccess(ListCreditCardsOutput listCreditCardsOutput);

    void onGetBelbeVexReasonsFailed(String errorMessage, ErrorObj errorObj);

    void onGetBelbeVexReasonsSuccess(BelbeVexReasonsOutput belbeVexReasonsOutput);

    void onBelbeVexFailed(String errorMessage, ErrorObj errorObj);

    void onBelbeVexSuccess(BelbeVexOutput belbeVexOutput);
}
