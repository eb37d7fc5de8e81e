/*
 * Adapts the generic task callbacks of BaseModel.BaseModelInterface to the device-management
 * listener of a DevicesModel, passing the message, the error object or the response straight
 * through.
 */
package app.devices;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class ManageDevicesModelCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final DevicesModel devicesModel;

    public ManageDevicesModelCallback(DevicesModel devicesModel) {
        this.devicesModel = devicesModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Requires a DevicesModel built with the ManageDevicesListener constructor, because the
        // other constructor leaves this listener null.
        devicesModel.manageDevicesListener.onManageDevicesFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // Only the Response is forwarded; the Call is not passed on.
        devicesModel.manageDevicesListener.onManageDevicesSuccess(response);
    }
}
