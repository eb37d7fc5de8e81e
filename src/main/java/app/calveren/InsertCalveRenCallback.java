/*
 * Turns BaseModel's success and failure callbacks for a ResponseGeneric insert request into calls
 * on the model's InsertCalveRenListener.
 */
package app.calveren;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the insert-alert-customer-data outcome to insertCalveRenListener, set only when
 * CalveRenModel was built with an InsertCalveRenListener.
 */
public class InsertCalveRenCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * The listener is looked up through this model each time a result arrives, so it must still be
     * set when the request completes.
     */
    public final CalveRenModel calveRenModel;

    public InsertCalveRenCallback(CalveRenModel calveRenModel) {
        this.calveRenModel = calveRenModel;
    }

    @Override
    public void onTaskFailed(String responseMessage, ErrorObj error) {
        calveRenModel.insertCalveRenListener.onInsertCalveRenFailed(responseMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        calveRenModel.insertCalveRenListener.onInsertCalveRenSuccess(response);
    }
}
