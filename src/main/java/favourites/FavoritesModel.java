/*
 * Model for the favorites screens. fetchFavorites builds the request from a BaseInput, sends it
 * through NetworkService and BaseModel.executeTask, and reports the result to favoritesCallback.
 * The detail of a favorite reaches favoriteDetailsCallback through FavoriteDetailHandler. Each
 * constructor sets one callback and leaves the other null, so an instance serves either the list
 * or the detail.
 */
package favourites;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.favourites.ResponseCustomerFavorites;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the customer's favorites for a FavoritesCallback, and holds the FavoriteDetailsCallback
 * that FavoriteDetailHandler reports a favorite's detail to. Each constructor sets one of them.
 */
public class FavoritesModel extends BaseModel {

    /**
     * This is null when the detail constructor was used, so fetchFavorites needs an instance built
     * with a FavoritesCallback.
     */
    public FavoritesCallback favoritesCallback;
    public FavoriteDetailsCallback favoriteDetailsCallback;

    public FavoritesModel(FavoritesCallback favoritesCallback) {
        this.favoritesCallback = favoritesCallback;
    }

    public FavoritesModel(FavoriteDetailsCallback favoriteDetailsCallback) {
        this.favoriteDetailsCallback = favoriteDetailsCallback;
    }

    public void fetchFavorites(boolean allowCache, HashMap<String, String> headers, BaseInput input) {
        // The anonymous callback reads favoritesCallback when the result arrives. On success it
        // forwards only the response and drops the Call.
        BaseModelInterface<ResponseCustomerFavorites> taskCallback = new BaseModelInterface<ResponseCustomerFavorites>() {
            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                favoritesCallback.onFavoritesFailed(message, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCustomerFavorites> call, Response<ResponseCustomerFavorites> response) {
                favoritesCallback.onFavoritesSuccess(response);
            }
        };

        // The request body is empty apart from the input's extended properties, so the input must
        // not be null.
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());
        // The caller's headers are combined with the input's extra headers by BaseModel.mergeMaps,
        // which decides which value wins on a shared key.
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        // allowCache is passed to NetworkService.create, which builds the service used for this
        // one call.
        Call<ResponseCustomerFavorites> call = NetworkService.getInstance().create(mergedHeaders, allowCache).getCustomerFavorites(requestEmpty);
        // The input's component tag goes to executeTask together with the call, and executeTask
        // runs the call and reports to taskCallback.
        executeTask(input.getComponentTag(), call, taskCallback);
    }

    public interface FavoritesCallback {

        void onFavoritesSuccess(Response<ResponseCustomerFavorites> response);

        void onFavoritesFailed(String message, ErrorObj error);
    }

    public interface FavoriteDetailsCallback {

        void onGetFavoriteDetailsSuccess(Response<ResponseFavoriteDetail> response);

        void onGetFavoriteDetailsFailed(String message, ErrorObj error);
    }
}
