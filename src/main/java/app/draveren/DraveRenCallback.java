/*
 * Adapts the BaseModelInterface callbacks of the loan simulation call to the DraveRenListener held
 * by a DraveRenModel. It passes the Response, or the service error and its ErrorObj, through
 * unchanged. Because the model's draveRenListener is public and mutable, a listener swapped in
 * before the call completes is the one that receives the result.
 */
package app.draveren;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.loans.draveRen.ResponseDraveRen;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards loan simulation results to the model's draveRenListener, read when each callback
 * fires.
 */
public class DraveRenCallback implements BaseModel.BaseModelInterface<ResponseDraveRen> {

    /**
     * The callback keeps no listener of its own, only this model.
     */
    public final DraveRenModel draveRenModel;

    public DraveRenCallback(DraveRenModel draveRenModel) {
        this.draveRenModel = draveRenModel;
    }

    @Override
    public void onTaskSuccess(Call<ResponseDraveRen> call, Response<ResponseDraveRen> response) {
        // A null draveRenListener on the model makes this throw a NullPointerException.
        draveRenModel.draveRenListener.onDraveRenSuccess(response);
    }

    @Override
    public void onTaskFailed(String serviceError, ErrorObj errorObj) {
        draveRenModel.draveRenListener.onDraveRenFailed(serviceError, errorObj);
    }
}
