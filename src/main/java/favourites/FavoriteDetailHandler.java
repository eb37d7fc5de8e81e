/*
 * Adapts the BaseModel task callback for a favorite's detail to FavoritesModel's
 * FavoriteDetailsCallback. A failure passes the message and error, and a success passes the
 * Retrofit response.
 */
package favourites;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.favourites.ResponseFavoriteDetail;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards a favorite's detail to the model's FavoriteDetailsCallback.
 */
public class FavoriteDetailHandler implements BaseModel.BaseModelInterface<ResponseFavoriteDetail> {

    public final FavoritesModel model;

    public FavoriteDetailHandler(FavoritesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // Uses only favoriteDetailsCallback, which is set only by the FavoritesModel constructor
        // that takes a FavoriteDetailsCallback.
        model.favoriteDetailsCallback.onGetFavoriteDetailsFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseFavoriteDetail> call, Response<ResponseFavoriteDetail> response) {
        // The Call is dropped, and only the response is forwarded.
        model.favoriteDetailsCallback.onGetFavoriteDetailsSuccess(response);
    }
}
