/*
 * Forwards the outcome of an alert-channels request to the listener held by an AlertsModel.
 * Success hands over the raw Retrofit response and failure hands over the message and ErrorObj. No
 * state is kept beyond the model reference.
 */
package app.alerts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertChannels;

import retrofit2.Call;
import retrofit2.Response;

public class AlertChannelsCallback implements BaseModel.BaseModelInterface<ResponseAlertChannels> {

    /**
     * Holds the model, so replacing the model's listener redirects later callbacks from this
     * object.
     */
    public final AlertsModel listener;

    public AlertChannelsCallback(AlertsModel listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.listener.onGetAlertChannelsFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAlertChannels> call, Response<ResponseAlertChannels> response) {
        listener.listener.onGetAlertChannelsSuccess(response);
    }
}
