/*
 * Deletes or updates a customer favorite for a FavoritesManagementView and reports each outcome
 * through the view state. Both operations follow the same steps: reject null input, store the
 * component tag, create a new FavoriteManagementModel with this presenter as callback, and maybe
 * show loading. They then build the request and a Retrofit call and run it through the model with
 * a delete or update handler. All four callbacks read the shared componentTag, so whichever
 * operation started last decides which tag they check before hiding loading.
 */
package com.obledor.android.core.features.presenters.favouritesManagement;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favouritesManagement.FavoritesManagementView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.favouritesManagement.DeleteCustomerFavoriteInput;
import com.obledor.android.core.model.input.favouritesManagement.UpdateCustomerFavoriteInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestDeleteCustomerFavorite;
import com.obledor.android.core.model.network.request.favoritesManagement.RequestUpdateCustomerFavorite;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import selretec.DeleteFavoriteHandler;
import selretec.FavoriteManagementModel;
import selretec.UpdateFavoriteHandler;

import retrofit2.Call;
import retrofit2.Response;

public class FavoritesManagementPresenter<T extends FavoritesManagementView> extends BasePresenter<T> implements FavoriteManagementModel.FavoriteManagementCallback {

    private static final String TAG = FavoritesManagementPresenter.class.getSimpleName();

    /**
     * Tag of the most recently started delete or update, shared by all four callbacks.
     */
    private Integer componentTag;
    /**
     * Replaced on every delete or update call, so it refers only to the model of the latest
     * operation.
     */
    private FavoriteManagementModel favoritesManagementModel;

    public void deleteCustomerFavorite(DeleteCustomerFavoriteInput deleteCustomerFavoriteInput) {

        // Null input starts no request. The view gets onDeleteFavoriteFailed with an
        // InvalidInputErrorCode ErrorObj and the localized invalid-input message, without loading
        // being shown.
        if (deleteCustomerFavoriteInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onDeleteFavoriteFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = deleteCustomerFavoriteInput.getComponentTag();

        favoritesManagementModel = new FavoriteManagementModel(this);

        // Loading appears only if no task is pending for the tag. For example, an update started
        // while a delete with the same tag is pending does not show it a second time.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        DeleteFavoriteHandler handler = new DeleteFavoriteHandler(favoritesManagementModel);

        // The delete request carries only the input's extended properties and the favorite id.
        RequestDeleteCustomerFavorite requestDeleteCustomerFavorite = new RequestDeleteCustomerFavorite(deleteCustomerFavoriteInput.getExtendedProperties(), deleteCustomerFavoriteInput.getFavoriteId());
        // The input's custom extra headers are merged by the model, and the result configures the
        // service instance that creates the call.
        HashMap requestHeaders = favoritesManagementModel.mergeMaps(null, deleteCustomerFavoriteInput.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(requestHeaders, false).deleteFavorite(requestDeleteCustomerFavorite);
        favoritesManagementModel.executeTask(deleteCustomerFavoriteInput.getComponentTag(), call, handler);
    }

    public void updateCustomerFavorite(UpdateCustomerFavoriteInput updateCustomerFavoriteInput) {

        if (updateCustomerFavoriteInput == null) {
            // The same null-input rule as for delete applies, but reported through
            // onUpdateFavoriteFailed.
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onUpdateFavoriteFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = updateCustomerFavoriteInput.getComponentTag();

        favoritesManagementModel = new FavoriteManagementModel(this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        UpdateFavoriteHandler handler = new UpdateFavoriteHandler(favoritesManagementModel);

        // The customer id comes from the session singleton rather than the input, so it must be
        // available when an update is made. The favourite id, image, name and visibility come from
        // the input.
        RequestUpdateCustomerFavorite requestUpdateCustomerFavorite = new RequestUpdateCustomerFavorite(updateCustomerFavoriteInput.getExtendedProperties(),
                SessionInformation.getSingleton().getCustomerId(), updateCustomerFavoriteInput.getFavouriteId(), updateCustomerFavoriteInput.getImage(),
                updateCustomerFavoriteInput.getName(), updateCustomerFavoriteInput.isVisible());

        HashMap requestHeaders = favoritesManagementModel.mergeMaps(null, updateCustomerFavoriteInput.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.getInstance().create(requestHeaders, false).updateFavorite(requestUpdateCustomerFavorite);
        // The update handler wraps the model created in this same call.
        favoritesManagementModel.executeTask(updateCustomerFavoriteInput.getComponentTag(), call, handler);
    }

    @Override
    public void onDeleteFavoriteFailed(String message, ErrorObj error) {
        // Loading is hidden only when the stored tag has no pending tasks, matching the check
        // before showLoading.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onDeleteFavoriteFailed(message, error);
    }

    @Override
    public void onDeleteFavoriteSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response reaches the view as a success with a null body; otherwise body() is
        // passed, which Retrofit leaves null for non-2xx replies.
        if (response != null) {
            getViewState().onDeleteFavoriteSuccess(response.body());
        } else {
            getViewState().onDeleteFavoriteSuccess(null);
        }
    }

    @Override
    public void onUpdateFavoriteFailed(String message, ErrorObj error) {
        // Loading is hidden under the same no-pending-task rule as the delete callbacks.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onUpdateFavoriteFailed(message, error);
    }

    @Override
    public void onUpdateFavoriteSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Null handling matches the delete success path: a null response becomes a null body.
        if (response != null) {
            getViewState().onUpdateFavoriteSuccess(response.body());
        } else {
            getViewState().onUpdateFavoriteSuccess(null);
        }
    }
}
