/*
 * Fetches one favorite's details for a FavoriteDetailsView and reports the result to the view
 * state. getFavoriteDetails stores the input's component tag and builds a RequestFavoriteDetail
 * and a Retrofit call. It hands both to a FavoritesModel, created with this presenter as its
 * FavoriteDetailsCallback, together with a FavoriteDetailHandler. The two callback methods read
 * the stored componentTag, so getFavoriteDetails must set it before they run, and a later request
 * replaces it.
 */
package com.obledor.android.core.features.presenters.favorites;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favorites.FavoriteDetailsView;
import com.obledor.android.core.model.input.favorites.FavoriteDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.favorites.RequestFavoriteDetail;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import java.util.HashMap;

import favourites.FavoriteDetailHandler;
import favourites.FavoritesModel;

import retrofit2.Call;
import retrofit2.Response;

public class FavoriteDetailsPresenter<T extends FavoriteDetailsView> extends BasePresenter<T> implements FavoritesModel.FavoriteDetailsCallback {

    private static final String TAG = FavoriteDetailsPresenter.class.getSimpleName();

    /**
     * Tag of the most recent valid request, which both callbacks use to decide whether loading can
     * be hidden. It stays null until getFavoriteDetails receives non-null input.
     */
    private Integer componentTag;

    public void getFavoriteDetails(FavoriteDetailsInput favoriteDetailsInput) {

        // Null input sends no request and never shows loading. The view gets a failure whose
        // ErrorObj carries InvalidInputErrorCode, with the localized invalid-input string as both
        // its text and the message argument.
        if (favoriteDetailsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetFavoriteDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = favoriteDetailsInput.getComponentTag();

        FavoritesModel model = new FavoritesModel(this);

        // Loading is shown only when no task is pending for this tag. A second overlapping request
        // with the same tag therefore leaves the existing indicator alone instead of showing it
        // again.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        FavoriteDetailHandler handler = new FavoriteDetailHandler(model);

        RequestFavoriteDetail requestFavoriteDetail = new RequestFavoriteDetail(favoriteDetailsInput.getExtendedProperties(), favoriteDetailsInput.getFavoriteId());
        // The input's custom extra headers are merged by the model, and the resulting map
        // configures the service instance that creates the call.
        HashMap requestHeaders = model.mergeMaps(null, favoriteDetailsInput.getCustomExtraHeaders());
        Call<ResponseFavoriteDetail> call = NetworkService.getInstance().create(requestHeaders, false).getFavoriteDetail(requestFavoriteDetail);
        // The call runs under the input's tag, the same value stored in componentTag, with the
        // handler that wraps this model.
        model.executeTask(favoriteDetailsInput.getComponentTag(), call, handler);
    }

    @Override
    public void onGetFavoriteDetailsFailed(String message, ErrorObj error) {
        // Loading is hidden only once no task remains pending for the stored tag, which mirrors
        // the check made before showLoading.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetFavoriteDetailsFailed(message, error);
    }

    @Override
    public void onGetFavoriteDetailsSuccess(Response<ResponseFavoriteDetail> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response still reaches the view as a success, with a null body. Otherwise body()
        // is forwarded, and Retrofit leaves it null for non-2xx responses.
        if (response != null) {
            getViewState().onGetFavoriteDetailsSuccess(response.body());
        } else {
            getViewState().onGetFavoriteDetailsSuccess(null);
        }
    }
}
