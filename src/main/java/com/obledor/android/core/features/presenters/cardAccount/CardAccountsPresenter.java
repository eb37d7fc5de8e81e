/*
 * Drives a CardAccountsView through two kinds of request: card account details and paged card
 * account transactions. Both entry methods reject null input with an invalid-input error, store
 * the input's component tag, and create a CardAccountDetailsModel with this presenter as both
 * listeners. They show loading only when nothing is pending for that tag. Details go through the
 * model's own getCardAccountDetails. For transactions, this class builds the request, the headers
 * and the Retrofit call, and the model's executeTask runs them with a callback. The four listener
 * callbacks hide loading once the tag has no pending tasks, then forward the result to the view.
 */
package com.obledor.android.core.features.presenters.cardAccount;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cardAccount.CardAccountsView;
import com.obledor.android.core.model.input.cardAccount.CardAccountTransactionsInput;
import com.obledor.android.core.model.input.cardAccount.CardAccountsDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transactions.RequestGenericTransactions;
import com.obledor.android.core.model.network.response.cards.ResponseCardAccountDetail;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import app.cardaccount.model.CardAccountDetailsModel;
import app.cardaccount.model.CardAccountTransactionsCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CardAccountsPresenter<T extends CardAccountsView> extends BasePresenter<T> implements CardAccountDetailsModel.CardAccountDetailsListener, CardAccountDetailsModel.CardAccountTransactionsListener {

    private static final String TAG = CardAccountsPresenter.class.getSimpleName();
    /**
     * Tag of the latest request of either kind. Detail and transaction callbacks both check
     * pending tasks against this one value.
     */
    private Integer componentTag;
    /**
     * A new model replaces this on every request, so it always refers to the model of the most
     * recent call.
     */
    private CardAccountDetailsModel cardAccountsModel;

    public void getCardAccountTransactions(CardAccountTransactionsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            // A null input is reported through the view's transactions failure method, with the
            // invalid-input code and message, before anything is shown or sent.
            getViewState().onGetCardAccountTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        // This presenter is passed twice, once as the details listener and once as the
        // transactions listener.
        this.cardAccountsModel  = new CardAccountDetailsModel(this, this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        CardAccountDetailsModel cardAccountsModel = this.cardAccountsModel;
        // The callback is built around the same model that will run the call.
        CardAccountTransactionsCallback callback = new CardAccountTransactionsCallback(cardAccountsModel);
        // The second argument is null. The extended properties, card number, date range, page
        // index and page size all come from the input.
        RequestGenericTransactions requestGenericTransactions = new RequestGenericTransactions(input.getExtendedProperties(), null, input.getCardNumber(), input.getDateFrom(), input.getDateTo(), input.getPageIndex(), input.getPageSize());
        // Merges the input's custom headers with null as the other map. The result is passed to
        // NetworkService.create together with false.
        HashMap headers = cardAccountsModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseGenericTransactions> call = NetworkService.getInstance().create(headers, false).getCardAccountTransactions(requestGenericTransactions);
        // intValue unboxes the tag, so the input must carry a non-null component tag at this
        // point.
        cardAccountsModel.executeTask(input.getComponentTag().intValue(), call, callback);
    }

    public void cleanCacheCardAccountDetails() {
        // Removes any response that NetworkService has cached under the card account detail path.
        NetworkService.cleanResponseFromCache("private/cards/cardAccountDetail");
    }

    public void getCardAccountDetails(CardAccountsDetailsInput input) {
        // A null input is reported through the view's details failure method instead.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCreditCardsDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();
        // This overwrites the shared tag and model. A details request made while transactions are
        // loading therefore replaces both.
        cardAccountsModel = new CardAccountDetailsModel(this, this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // The result arrives later through the details listener methods.
        cardAccountsModel.getCardAccountDetails(true, null, input);
    }

    @Override
    public void onGetCardAccountDetailsFailed(String message, ErrorObj errorObj) {
        // Hides loading only once no task remains pending for the tag.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCreditCardsDetailsFailed(message, errorObj);
    }

    @Override
    public void onGetCardAccountDetailsSuccess(Response<ResponseCardAccountDetail> cardAccountDetailResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response still counts as success, and the view receives a null body.
        if (cardAccountDetailResponse != null)
            getViewState().onGetCreditCardsDetailsSuccess(cardAccountDetailResponse.body());
        else
            getViewState().onGetCreditCardsDetailsSuccess(null);
    }

    @Override
    public void onGetCardAccountTransactionsFailed(String message, ErrorObj errorObj) {
        // Hides loading only once no task remains pending for the tag, then forwards the failure
        // unchanged.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCardAccountTransactionsFailed(message, errorObj);
    }

    @Override
    public void onGetCardAccountTransactionsSuccess(Response<ResponseGenericTransactions> responseGenCardAccountTransResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response still counts as success, and the view receives a null body.
        if (responseGenCardAccountTransResponse != null)
            getViewState().onGetCardAccountTransactionsSuccess(responseGenCardAccountTransResponse.body());
        else
            getViewState().onGetCardAccountTransactionsSuccess(null);
    }
}
