/*
 * Stores the EntitiesCallback that EntitiesAdapter forwards entity results to. This class starts
 * no request and keeps only the callback passed to its constructor.
 */
package entities;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;

import retrofit2.Response;

public class EntitiesModel extends BaseModel {

    public EntitiesCallback callback;

    public EntitiesModel(EntitiesCallback callback) {
        this.callback = callback;
    }

    public interface EntitiesCallback {
        void onGetEntitiesModelSuccess(Response<ResponseEntities> response);

        void onGetEntitiesModelFailed(String error, ErrorObj errorObj);
    }
}
