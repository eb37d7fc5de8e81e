/*
 * Callbacks that a card-account-detail request reports to the screen: a success carrying the
 * detail response, or a failure with a message and an ErrorObj; the loading methods come from
 * BaseView.
 */
package com.obledor.android.core.features.views.cardAccount;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;

public interface CardAccountsDetailsView extends BaseView {
    void onGetCreditCardsDetailsSuccess(ResponseCardAccountDetail response);

    void onGetCreditCardsDetailsFailed(String errorMessage, ErrorObj errorObj);
}
