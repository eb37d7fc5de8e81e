/*
 * Adapts the generic task callbacks of BaseModel.BaseModelInterface to the device-listing listener
 * held by a DevicesModel, passing failures and successes through unchanged.
 */
package app.devices;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.devicesManagement.ResponseGetDevices;

import retrofit2.Call;
import retrofit2.Response;

public class GetDevicesModelCallback implements BaseModel.BaseModelInterface<ResponseGetDevices> {

    public final DevicesModel devicesModel;

    public GetDevicesModelCallback(DevicesModel devicesModel) {
        this.devicesModel = devicesModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // The listener is read at call time, so the model must have been built with the
        // GetDevicesListener constructor; the other constructor leaves this field null.
        devicesModel.getDevicesListener.onGetDevicesFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetDevices> call, Response<ResponseGetDevices> response) {
        // The Call argument is dropped, and only the Response reaches the listener.
        devicesModel.getDevicesListener.onGetDevicesSuccess(response);
    }
}
