/*
 * Bridges an alert-groups request to the alerts listener. The failure path forwards the message
 * and ErrorObj as given, and the success path forwards the raw response without inspecting its
 * body or status.
 */
package app.alerts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertGroups;

import retrofit2.Call;
import retrofit2.Response;

public class AlertGroupsCallback implements BaseModel.BaseModelInterface<ResponseAlertGroups> {

    /**
     * Holds the model; the actual listener is read through it each time a result arrives.
     */
    public final AlertsModel listener;

    public AlertGroupsCallback(AlertsModel listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.listener.onGetAlertGroupsFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAlertGroups> call, Response<ResponseAlertGroups> response) {
        listener.listener.onGetAlertGroupsSuccess(response);
    }
}
