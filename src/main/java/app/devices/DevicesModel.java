/*
 * Holds the listener that receives the result of a device query or of a device-management request.
 * GetDevicesModelCallback and ManageDevicesModelCallback read these public fields and forward each
 * result to them. Each constructor sets only one of the two fields and leaves the other null, so a
 * model must be paired with the callback that matches the constructor it was built with.
 */
package app.devices;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.devicesManagement.ResponseGetDevices;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class DevicesModel extends BaseModel {

    public GetDevicesListener getDevicesListener;
    public DevicesModel.ManageDevicesListener manageDevicesListener;

    public DevicesModel(GetDevicesListener getDevicesListener) {
        this.getDevicesListener = getDevicesListener;
    }

    public DevicesModel(ManageDevicesListener manageDevicesListener) {
        this.manageDevicesListener = manageDevicesListener;
    }

    public interface GetDevicesListener {
        void onGetDevicesFailed(String message, ErrorObj errorObj);

        void onGetDevicesSuccess(Response<ResponseGetDevices> response);
    }

    public interface ManageDevicesListener {
        void onManageDevicesFailed(String message, ErrorObj errorObj);

        void onManageDevicesSuccess(Response<ResponseGeneric> response);
    }

}
