/*
 * Passes BaseModel task results for an entities request to the EntitiesCallback stored on an
 * EntitiesModel, unchanged.
 */
package entities;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.entities.ResponseEntities;

import retrofit2.Call;
import retrofit2.Response;

public class EntitiesAdapter implements BaseModel.BaseModelInterface<ResponseEntities> {

    public final EntitiesModel model;

    public EntitiesAdapter(EntitiesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // The model's callback is read at result time; if it is null then, this call throws a
        // NullPointerException.
        model.callback.onGetEntitiesModelFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseEntities> call, Response<ResponseEntities> response) {
        model.callback.onGetEntitiesModelSuccess(response);
    }
}
