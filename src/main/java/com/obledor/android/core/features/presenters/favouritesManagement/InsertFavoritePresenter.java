/*
 * Adds a new customer favorite for an InsertFavoriteView and reports the result through the view
 * state. insertCustomerFavorite rejects null input, stores the component tag and creates an
 * InsertFavoriteModel with this presenter as callback. It may then show loading, and it builds the
 * insert request and a Retrofit call for the model to run. Both callbacks check the stored tag
 * before hiding loading and then forward the outcome to the view, so the insert must be started
 * before they run.
 */
package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favouritesManagement.InsertFavoriteView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.favouritesManagement.InsertFavouriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestInsertCustomerFavorite;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import selretec.InsertFavoriteModel;

import retrofit2.Call;
import retrofit2.Response;

public class InsertFavoritePresenter<T extends InsertFavoriteView> extends BasePresenter<T> implements InsertFavoriteModel.InsertFavoriteCallback {

    private static final String TAG = InsertFavoritePresenter.class.getSimpleName();

    /**
     * Tag of the latest insert, which both callbacks read to decide whether loading can be hidden.
     */
    private Integer componentTag;
    /**
     * Replaced on each insert, so it always refers to the model of the most recent request.
     */
    private InsertFavoriteModel insertFavoriteModel;

    public void insertCustomerFavorite(InsertFavouriteInput insertFavouriteInput) {

        // Null input sends nothing and shows no loading. The view gets onInsertFavoriteFailed with
        // an InvalidInputErrorCode ErrorObj and the localized invalid-input message.
        if (insertFavouriteInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onInsertFavoriteFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = insertFavouriteInput.getComponentTag();

        insertFavoriteModel = new InsertFavoriteModel(this);

        // Loading appears only if the tag has no pending task, so overlapping requests sharing a
        // tag show one indicator.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The customer id is taken from the session singleton, not from the input. The operation
        // id, account number, own-account value, name and destin all come from the input.
        RequestInsertCustomerFavorite requestInsertCustomerFavorite = new RequestInsertCustomerFavorite(insertFavouriteInput.getExtendedProperties(),
                SessionInformation.getSingleton().getCustomerId(), insertFavouriteInput.getOperationId(), insertFavouriteInput.getNumberAccount(),
                insertFavouriteInput.getOwnAccount(), insertFavouriteInput.getName(), insertFavouriteInput.getDestin());
        // The input's custom extra headers are merged by the model, and the result configures the
        // service instance that creates the call.
        HashMap requestHeaders = insertFavoriteModel.mergeMaps(null, insertFavouriteInput.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(requestHeaders, false).insertFavorite(requestInsertCustomerFavorite);
        // the model itself handles the response of this task
        insertFavoriteModel.executeTask(insertFavouriteInput.getComponentTag(), call, insertFavoriteModel);
    }

    @Override
    public void onInsertFavoriteFailed(String message, ErrorObj error) {
        // Loading is hidden only when no task remains pending for the stored tag, matching the
        // check before showLoading.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onInsertFavoriteFailed(message, error);
    }

    @Override
    public void onInsertFavoriteSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is reported as a success with a null body; otherwise body() is
        // forwarded, which Retrofit leaves null for non-2xx responses.
        if (response != null) {
            getViewState().onInsertFavoriteSuccess(response.body());
        } else {
            getViewState().onInsertFavoriteSuccess(null);
        }
    }
}
