/*
 * Adapts an update task's callback to the update methods of a FavoriteManagementModel's shared
 * callback. The response, or the message and error, is passed on unchanged. The model's callback
 * field is read when the task reports, so the object it holds then receives the result.
 */
package selretec;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards the result of a favorite's update to the model's callback.
 */
public class UpdateFavoriteHandler implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * Shared with DeleteFavoriteHandler when both are built on the same model.
     */
    public final FavoriteManagementModel model;

    public UpdateFavoriteHandler(FavoriteManagementModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        model.callback.onUpdateFavoriteFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        model.callback.onUpdateFavoriteSuccess(response);
    }
}
