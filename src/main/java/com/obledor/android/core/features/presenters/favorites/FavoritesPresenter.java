/*
 * Loads the customer's favorites list for a FavoritesView and can clear that list's cached network
 * response. getFavorites stores the input's component tag, may show loading, and passes the whole
 * input to a FavoritesModel that holds this presenter as its FavoritesCallback. The callbacks hide
 * loading once the stored tag has no pending tasks and forward the outcome to the view state.
 * getFavorites must run first so that componentTag is set when a callback checks it.
 */
package com.obledor.android.core.features.presenters.favorites;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.favorites.FavoritesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;

import favourites.FavoritesModel;

import retrofit2.Response;

public class FavoritesPresenter<T extends FavoritesView> extends BasePresenter<T> implements FavoritesModel.FavoritesCallback{

    private static final String TAG = FavoritesPresenter.class.getSimpleName();

    /**
     * Tag of the latest getFavorites call. The callbacks read it, so with overlapping calls they
     * check the tag of the newest one.
     */
    private Integer componentTag;

    public void getFavorites(BaseInput baseInput) {

        // Null input never reaches the model. The view gets a failure carrying
        // InvalidInputErrorCode and the localized invalid-input message, and loading is not shown.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onFavoritesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = baseInput.getComponentTag();

        FavoritesModel model = new FavoritesModel(this);

        // Showing loading only when the tag has no pending tasks keeps one indicator for
        // overlapping requests that share a tag.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Unlike the details request, no request object or call is built here; the model receives
        // the whole input.
        model.fetchFavorites(false, null, baseInput);
    }

    public void cleanCacheCustomerFavorites() {
        // Removes the response that NetworkService cached under the customer favorites path.
        NetworkService.cleanResponseFromCache("private/favorits/customerFavorits");
    }

    @Override
    public void onFavoritesFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onFavoritesFailed(message, error);
    }

    @Override
    public void onFavoritesSuccess(Response<ResponseCustomerFavorites> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A null response is passed on as a null body; otherwise the view receives body(), which
        // Retrofit leaves null for non-2xx replies.
        if (response != null) {
            getViewState().onFavoritesSuccess(response.body());
        } else {
            getViewState().onFavoritesSuccess(null);
        }
    }
}
