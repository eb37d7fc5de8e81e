/*
 * Loads the details of a card account for a CardAccountsDetailsView and passes the outcome to it.
 * getCreditCardAccountDetails checks the input, records its component tag, shows loading and
 * starts a CardAccountDetailsModel request with this presenter as the listener. The model then
 * answers through onGetCardAccountDetailsSuccess or onGetCardAccountDetailsFailed. The stored
 * componentTag links the request to these callbacks, so loading is shown and hidden only when no
 * other task is pending for that tag.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cardAccount.CardAccountsDetailsView;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;

import app.cardaccount.model.CardAccountDetailsModel;

import retrofit2.Response;

public class CardAccountsDetailsPresenter<T extends CardAccountsDetailsView> extends BasePresenter<T> implements CardAccountDetailsModel.CardAccountDetailsListener {

    private static final String TAG = CardAccountsDetailsPresenter.class.getSimpleName();
    /**
     * Component tag of the latest request. Both callbacks check pending tasks against it, so a
     * newer request replaces the tag that an earlier callback will see.
     */
    private Integer componentTag;

    public void cleanCacheCardAccountDetails() {
        // Removes any response that NetworkService has cached under the card account detail path.
        NetworkService.cleanResponseFromCache("private/cards/cardAccountDetail");
    }

    public void getCreditCardAccountDetails(CardAccountsDetailsInput input) {
        // A null input never reaches the model. The view gets the invalid-input message both as
        // plain text and inside an ErrorObj with the invalid-input code, and loading is never
        // shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        CardAccountDetailsModel cardAccountDetailsModel = new CardAccountDetailsModel(this);
        // Loading is shown only when no task is already pending for this tag, so a second request
        // on the same tag leaves the current loader alone.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // The result does not come back from this call; it arrives later through the listener
        // methods below.
        cardAccountDetailsModel.getCardAccountDetails(true, null, input);
    }

    @Override
    public void onGetCardAccountDetailsFailed(String message, ErrorObj errorObj) {
        // Hides loading only once no task remains pending for the tag, then passes the message and
        // error on unchanged.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCreditCardsDetailsFailed(message, errorObj);
    }

    @Override
    public void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> cardAccountDetailResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response is still reported as a success, with a null body, so the view must
        // accept null.
        if (cardAccountDetailResponse != null)
            getViewState().onGetCreditCardsDetailsSuccess(cardAccountDetailResponse.body());
        else
            getViewState().onGetCreditCardsDetailsSuccess(null);
    }
}
