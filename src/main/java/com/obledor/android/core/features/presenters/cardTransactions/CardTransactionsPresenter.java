/*
 * Fetches a page of card transactions for a CardTransactionsView. getCardTransactions validates
 * the input, clears the cached card transactions response, stores the component tag, and shows
 * loading when nothing is pending for that tag. It then builds the request, the headers and the
 * Retrofit call, and hands them to a new CardTransactionsModel together with a callback. The model
 * answers through the two listener methods. These hide loading once the tag has no pending tasks
 * and pass the result to the view.
 */
package com.obledor.android.core.features.presenters.cardTransactions;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.cardTransactions.CardTransactionsView;
import com.obledor.android.core.model.input.cardTransactions.CardTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cardTransactions.RequestCardTransactions;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

import app.cardtransactions.model.CardTransactionsCallback;
import app.cardtransactions.model.CardTransactionsModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CardTransactionsPresenter<T extends CardTransactionsView> extends BasePresenter<T> implements CardTransactionsModel.CardTransactionsListener {

    private static final String TAG = CardTransactionsPresenter.class.getSimpleName();
    /**
     * Tag of the latest request. Both callbacks use it to decide whether to hide loading.
     */
    private Integer componentTag;

    public void getCardTransactions(CardTransactionsInput cardTransactionsInput) {
        // A null input fails at once with the invalid-input code and message. The cache is left as
        // it is and loading never shows.
        if (cardTransactionsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetCardTransactionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Drops any response cached under the card transactions path; this runs on every valid
        // request.
        NetworkService.cleanResponseFromCache("private/cards/cardTransactions");
        componentTag = cardTransactionsInput.getComponentTag();

        CardTransactionsModel cardTransactionsModel = new CardTransactionsModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // The callback is built around the same model that will run the call.
        CardTransactionsCallback callback = new CardTransactionsCallback(cardTransactionsModel);
        // The extended properties, card number, dates, page index and page size all come straight
        // from the input.
        RequestCardTransactions requestCardTransactions = new RequestCardTransactions(cardTransactionsInput.getExtendedProperties(), cardTransactionsInput.getCardNumber(), cardTransactionsInput.getDateFrom(), cardTransactionsInput.getDateTo(), cardTransactionsInput.getPageIndex(), cardTransactionsInput.getPageSize());
        // Merges the input's custom headers with null as the other map, then passes the result to
        // NetworkService.create with false.
        HashMap headers = cardTransactionsModel.mergeMaps(null, cardTransactionsInput.getCustomExtraHeaders());
        Call<ResponseCardTransactions> call = NetworkService.getInstance().create(headers, false).getCardTransactions(requestCardTransactions);
        // intValue unboxes the tag, so the input must carry a non-null component tag at this
        // point.
        cardTransactionsModel.executeTask(cardTransactionsInput.getComponentTag().intValue(), call, callback);
    }

    @Override
    public void onGetCardTransactionsFailed(String message, ErrorObj errorObj) {
        // Hides loading only once no task remains pending for the tag, then forwards the message
        // and error unchanged.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetCardTransactionsFailed(message, errorObj);
    }

    @Override
    public void onGetCardTransactionsSuccess(Response<ResponseCardTransactions> cardTransactionsResponse) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response is still reported as a success, with a null body passed to the view.
        if (cardTransactionsResponse != null)
            getViewState().onGetCardTransactionsSuccess(cardTransactionsResponse.body());
        else
            getViewState().onGetCardTransactionsSuccess(null);
    }
}
