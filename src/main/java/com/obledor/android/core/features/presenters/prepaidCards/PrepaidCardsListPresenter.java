/*
 * Fetches the list of prepaid cards for a Moxy view. getPrepaidCards validates its input and
 * stores the component tag. It then builds a PrepaidCardsModel with this presenter as listener and
 * hands the model's executeTask a Retrofit call carrying a RequestEmpty built from the input's
 * extended properties. The two listener methods hide the loader once no task is pending for the
 * stored tag, then forward the body or the error to the view.
 */
package com.obledor.android.core.features.presenters.prepaidCards;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.prepaidCards.PrepaidCardsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cards.ResponseGenericCards;

import java.util.HashMap;

import cards.PrepaidCardsCallback;
import cards.PrepaidCardsModel;

import retrofit2.Call;
import retrofit2.Response;

public class PrepaidCardsListPresenter<T extends PrepaidCardsListView> extends BasePresenter<T> implements PrepaidCardsModel.PrepaidCardsListener {

    private static final String TAG = "PrepaidCardsListPresenter";
    /**
     * Overwritten by every getPrepaidCards call and read by both listener methods, so they check
     * pending tasks for the most recent tag.
     */
    private Integer componentTag;

    public void getPrepaidCards(BaseInput input) {
        // A null input is reported through the same failure method as a network error, with
        // InvalidInputErrorCode and the localized invalid-input message. The loader is not shown,
        // and componentTag keeps its previous value.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetPrepaidCardsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            PrepaidCardsModel prepaidCardsModel = new PrepaidCardsModel(this);
            // showLoading is skipped when existPendingTasks already returns true for this tag.
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // The model is local to this call. The callback is stored on it and then passed back
            // into the same model's executeTask.
            prepaidCardsModel.callback = new PrepaidCardsCallback(prepaidCardsModel);
            RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());
            HashMap<String, String> newHeaders = prepaidCardsModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseGenericCards> prepaidCardsCall = NetworkService.getInstance().create(newHeaders, true).getPrepaidCards(requestEmpty);
            prepaidCardsModel.executeTask(input.getComponentTag(), prepaidCardsCall, prepaidCardsModel.callback);
        }
    }

    /**
     * Asks NetworkService to drop the cached response stored under this path, without touching the
     * presenter's state.
     */
    public void cleanCachePrepaidCards() {
        NetworkService.cleanResponseFromCache("private/cards/prepaidCards");
    }

    @Override
    public void onGetPrepaidCardsFailed(String statusMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetPrepaidCardsFailed(statusMessage, error);
    }

    @Override
    public void onGetPrepaidCardsSuccess(Response<ResponseGenericCards> result) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response reaches the view as null, and so does a non-successful one, because
        // Retrofit returns a null body for it.
        if (result != null)
            getViewState().onGetPrepaidCardsSuccess(result.body());
        else
            getViewState().onGetPrepaidCardsSuccess(null);
    }
}
