/*
 * Sends a request to change a card option, optionally scheduled, and reports the outcome to one
 * listener. changeObdaTo turns the input's optional schedule into a Schedule, builds the request,
 * merges the device map with the input's extra headers, and hands the service call to executeTask
 * with this model as the callback. The base model then calls onTaskSuccess or onTaskFailed, and
 * each forwards to the listener.
 */
package obdato;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.changeObdaTo.ChangeObdaToInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.scheduled.Schedule;
import com.obledor.android.core.model.network.request.changeObdaTo.RequestChangeObdaTo;
import com.obledor.android.core.model.network.response.changeObdaTo.ResponseChangeObdaTo;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeObdaToModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseChangeObdaTo> {

    public ChangeObdaToListener listener;

    public ChangeObdaToModel(ChangeObdaToListener listener) {
        this.listener = listener;
    }

    public void changeObdaTo(boolean encrypted, HashMap<String, String> device, ChangeObdaToInput input) {
        // The schedule is optional: with no schedule input, the request carries a null Schedule;
        // otherwise a Schedule is built from that input.
        Schedule scheduleRequest = null;
        if (input.getScheduleInput() != null)
            scheduleRequest = new Schedule(input.getScheduleInput());

        // Constructor order is number, currency, option, extended properties, then the schedule.
        RequestChangeObdaTo requestModel = new RequestChangeObdaTo(input.getNumber(), input.getCurrency(), input.getOption(), input.getExtendedProperties(), scheduleRequest);
        // The device map and the custom extra headers are merged into the request headers.
        HashMap<String, String> headers = mergeMaps(device, input.getCustomExtraHeaders());
        Call<ResponseChangeObdaTo> call = NetworkService.getInstance().create(headers, encrypted).changeObdaTo(requestModel);
        // This model is its own callback, so the result returns through the overrides below.
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        listener.onChangeObdaToFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseChangeObdaTo> call, Response<ResponseChangeObdaTo> response) {
        listener.onChangeObdaToSuccess(response);
    }

    /**
     * Implement this to receive either the raw Retrofit response or a message with an error
     * object.
     */
    public interface ChangeObdaToListener {

        void onChangeObdaToSuccess(Response<ResponseChangeObdaTo> response);

        void onChangeObdaToFailed(String message, ErrorObj error);

    }
}
