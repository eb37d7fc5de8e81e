/*
 * Serves as both the model and its own task callback for inserting a favorite, so the model itself
 * is what gets passed to executeTask. Results go straight to the InsertFavoriteCallback field. The
 * field is read when the task reports, not when the request is made. The class declares no request
 * method of its own.
 */
package selretec;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own task callback and forwards the result of a new favorite to the callback given at
 * construction.
 */
public class InsertFavoriteModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * Read in onTaskSuccess and onTaskFailed, so it must be set by the time the task reports.
     */
    public InsertFavoriteCallback callback;

    public InsertFavoriteModel(InsertFavoriteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        callback.onInsertFavoriteFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // The whole response is forwarded and the Call is ignored.
        callback.onInsertFavoriteSuccess(response);
    }

    public interface InsertFavoriteCallback {

        void onInsertFavoriteSuccess(Response<ResponseGeneric> response);

        void onInsertFavoriteFailed(String message, ErrorObj error);
    }
}
