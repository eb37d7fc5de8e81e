/*
 * Turns BaseModel's generic success and failure callbacks for a ResponseCalveRen request into
 * calls on the owning model's GetCalveRenListener.
 */
package app.calveren;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generalSettings.ResponseCalveRen;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Relays the get-alert-customer-data outcome to getCalveRenListener, which is non-null
 * only when CalveRenModel was built with a GetCalveRenListener.
 */
public class GetCalveRenCallback implements BaseModel.BaseModelInterface<ResponseCalveRen> {

    /**
     * The listener is read through this model on every callback, not at construction, so a
     * listener reassigned on the model later still receives the result.
     */
    public final CalveRenModel calveRenModel;

    public GetCalveRenCallback(CalveRenModel calveRenModel) {
        this.calveRenModel = calveRenModel;
    }

    @Override
    public void onTaskFailed(String responseMessage, ErrorObj error) {
        calveRenModel.getCalveRenListener.onGetCalveRenFailed(responseMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCalveRen> call, Response<ResponseCalveRen> response) {
        calveRenModel.getCalveRenListener.onGetCalveRenSuccess(response);
    }
}
