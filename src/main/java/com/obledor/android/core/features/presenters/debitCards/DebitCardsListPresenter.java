/*
 * Loads the user's debit cards and passes the outcome to a DebitCardsListView. getDebitCards
 * checks the input and remembers its component tag. It then builds a RequestEmpty carrying the
 * input's extended properties and extra headers, and hands the call to a new DebitCardsModel with
 * a DebitCardsCallback. The model answers through this presenter's DebitCardsListener methods,
 * which hide loading when no task is pending for the remembered tag and then forward the result to
 * the view. cleanCacheDebitCards stands apart and drops the stored response for the debit cards
 * path.
 */
package com.obledor.android.core.features.presenters.debitCards;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.debitCards.DebitCardsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import app.cards.DebitCardsCallback;
import app.cards.DebitCardsModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DebitCardsListPresenter<T extends DebitCardsListView> extends BasePresenter<T> implements DebitCardsModel.DebitCardsListener {

    private final static String TAG = DebitCardsListPresenter.class.getSimpleName();

    /**
     * Tag of the latest getDebitCards call. Both callbacks read it when deciding whether to hide
     * loading, so a newer call replaces the tag that an older request's callback will see.
     */
    private Integer componentTag;

    public void getDebitCards(BaseInput input) {
        // A null input is answered at once through the view's failure method, with the
        // invalid-input error code and the localized message; no request is sent and loading is
        // not shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            ((DebitCardsListView) getViewState()).onGetDebitCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        DebitCardsModel debitCardsModel = new DebitCardsModel(this);
        // showLoading is called only when BaseModel reports no pending task for this tag, so a
        // request started while another is pending under the same tag does not call it again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DebitCardsListView) getViewState()).showLoading();
        }

        DebitCardsCallback getDebitCardsCallback = new DebitCardsCallback(debitCardsModel);

        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());

        // The headers come only from the input's custom extra headers, since the base map handed
        // to mergeMaps is null.
        HashMap<String, String> headers = debitCardsModel.mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseGenericCards> responseHandler = NetworkService.getInstance().create(headers, true).getDebitCards(request);
        debitCardsModel.executeTask(input.getComponentTag(), responseHandler, getDebitCardsCallback);
    }


    /**
     * Removes whatever NetworkService has cached under the debit cards path; it touches neither
     * the view nor componentTag.
     */
    public void cleanCacheDebitCards() {
        NetworkService.cleanResponseFromCache("private/cards/debitCards");
    }

    @Override
    public void onGetDebitCardsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DebitCardsListView) getViewState()).hideLoading();
        }
        ((DebitCardsListView) getViewState()).onGetDebitCardsFailed(message, errorObj);
    }

    @Override
    public void onGetDebitCardsSuccess(Response<ResponseGenericCards> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DebitCardsListView) getViewState()).hideLoading();
        }
        // A null response still reaches the view as a success with a null body, so the view has to
        // handle null.
        if (response != null) {
            ((DebitCardsListView) getViewState()).onGetDebitCardsSuccess(response.body());
        } else {
            ((DebitCardsListView) getViewState()).onGetDebitCardsSuccess(null);
        }
    }

}
