/*
 * Routes the outcome of a cancel scheduled orders request to the cancelOrdersListener of a
 * ScheduledOrdersModel. The field is read when the task completes, so a listener that is null at
 * that moment throws a NullPointerException.
 */
package scheduled;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;

import retrofit2.Call;
import retrofit2.Response;

public class CancelScheduledOrdersCallback implements BaseModel.BaseModelInterface<ResponseCancelScheduledOrders> {
    public final ScheduledOrdersModel model;

    public CancelScheduledOrdersCallback(ScheduledOrdersModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseCancelScheduledOrders> call, Response<ResponseCancelScheduledOrders> response) {
        model.cancelOrdersListener.onCancelScheduledOrdersSuccess(response);
    }
    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // Failures go to onCancelScheduledTransferFailed, the failure method declared on
        // CancelScheduledOrdersListener.
        model.cancelOrdersListener.onCancelScheduledTransferFailed(message, error);
    }
}
