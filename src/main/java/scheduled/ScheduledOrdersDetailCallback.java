/*
 * Routes the outcome of a scheduled orders detail request to the detailListener of a
 * ScheduledOrdersModel. The field is read only when the task completes, so it must be set by then.
 */
package scheduled;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledOrdersDetail;

import retrofit2.Call;
import retrofit2.Response;

public class ScheduledOrdersDetailCallback implements BaseModel.BaseModelInterface<ResponseScheduledOrdersDetail> {
    public final ScheduledOrdersModel model;

    public ScheduledOrdersDetailCallback(ScheduledOrdersModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseScheduledOrdersDetail> call, Response<ResponseScheduledOrdersDetail> response) {
        model.detailListener.onGetScheduledOrdersDetailSuccess(response);
    }
    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // The message and ErrorObj are passed through unchanged.
        model.detailListener.onGetScheduledOrdersDetailFailed(message, error);
    }
}
