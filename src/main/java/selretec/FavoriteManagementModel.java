/*
 * Holds one FavoriteManagementCallback that receives both delete and update results.
 * DeleteFavoriteHandler and UpdateFavoriteHandler each keep a reference to the model and read this
 * field when their task reports. The class declares no request method of its own.
 */
package selretec;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

/**
 * Holds the callback that DeleteFavoriteHandler and UpdateFavoriteHandler report to.
 */
public class FavoriteManagementModel extends BaseModel {

    /**
     * Shared by both handlers, so one instance's callback receives both kinds of result.
     */
    public FavoriteManagementCallback callback;

    public FavoriteManagementModel(FavoriteManagementCallback callback) {
        this.callback = callback;
    }

    /**
     * Separate delete and update methods let a single implementer tell the two results apart.
     */
    public interface FavoriteManagementCallback {

        void onDeleteFavoriteSuccess(Response<ResponseGeneric> response);

        void onDeleteFavoriteFailed(String message, ErrorObj error);

        void onUpdateFavoriteSuccess(Response<ResponseGeneric> response);

        void onUpdateFavoriteFailed(String message, ErrorObj error);
    }
}
