/*
 * Passes the result of an alert-subscriptions request through to the AlertsModel's listener. The
 * error message and ErrorObj go to the failed method, and the unread Retrofit response goes to the
 * success method. The Call is not used.
 */
package app.alerts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.alerts.ResponseAlertSubscriptions;

import retrofit2.Call;
import retrofit2.Response;

public class AlertSubscriptionsCallback implements BaseModel.BaseModelInterface<ResponseAlertSubscriptions> {

    /**
     * Holds the model; calls go through its public listener field, which must be non-null when a
     * result arrives.
     */
    public final AlertsModel listener;

    public AlertSubscriptionsCallback(AlertsModel listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.listener.onGetAlertSubscriptionsFailed(errorMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAlertSubscriptions> call, Response<ResponseAlertSubscriptions> response) {
        listener.listener.onGetAlertSubscriptionsSuccess(response);
    }
}
