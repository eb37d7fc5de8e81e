/*
 * Relays the result of an active-notifications request to the alerts listener. A failure passes
 * the message and error object on unchanged, and a success passes the whole Retrofit response, so
 * the listener does any parsing. The Call argument is ignored.
 */
package app.alerts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseActiveNotifications;

import retrofit2.Call;
import retrofit2.Response;

public class ActiveNotificationsCallback implements BaseModel.BaseModelInterface<ResponseActiveNotifications> {

    /**
     * Holds the model, not the listener itself. Each callback reads the model's listener field at
     * the moment it fires.
     */
    public final AlertsModel listener;

    public ActiveNotificationsCallback(AlertsModel listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.listener.onGetActiveNotificationsFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseActiveNotifications> call, Response<ResponseActiveNotifications> response) {
        listener.listener.onGetActiveNotificationsSuccess(response);
    }
}
