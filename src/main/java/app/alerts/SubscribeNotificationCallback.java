/*
 * Reports the outcome of subscribing the account to notifications to the alerts listener. On
 * failure the message and ErrorObj go to the failed method, and on success the raw Retrofit
 * response goes to the success method. The listener is reached through the stored AlertsModel.
 */
package app.alerts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseSubscribeNotification;

import retrofit2.Call;
import retrofit2.Response;

public class SubscribeNotificationCallback implements BaseModel.BaseModelInterface<ResponseSubscribeNotification> {

    /**
     * Holds the model, not the listener; the listener's subscribe methods are reached through its
     * field.
     */
    public final AlertsModel listener;

    public SubscribeNotificationCallback(AlertsModel listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.listener.onSubscribeNotificationsAccountFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseSubscribeNotification> call, Response<ResponseSubscribeNotification> response) {
        listener.listener.onSubscribeNotificationsAccountSuccess(response);
    }
}
