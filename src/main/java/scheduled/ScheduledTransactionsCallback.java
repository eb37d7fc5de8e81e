/*
 * Routes the outcome of a scheduled transactions request to the scheduledOrdersListener of a
 * ScheduledOrdersModel. The field is read when the task completes, so it must be set by then.
 */
package scheduled;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;

import retrofit2.Call;
import retrofit2.Response;

public class ScheduledTransactionsCallback implements BaseModel.BaseModelInterface<ResponseScheduledTransactions> {
    public final ScheduledOrdersModel model;

    public ScheduledTransactionsCallback(ScheduledOrdersModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseScheduledTransactions> call, Response<ResponseScheduledTransactions> response) {
        // Success and failure both go to the same listener, and the Response is passed on
        // unchanged.
        model.scheduledOrdersListener.onGetScheduledOrdersSuccess(response);
    }
    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        model.scheduledOrdersListener.onGetScheduledOrdersFailed(message, error);
    }
}
