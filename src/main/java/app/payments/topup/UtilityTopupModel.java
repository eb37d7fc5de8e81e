/*
 * Submits a utility top-up and relays the result to a UtilityTopupCallback. The model is its own
 * task listener: submitTopup starts the network call, and BaseModel later calls onTaskFailed or
 * onTaskSuccess, which forward to the callback.
 */
package app.payments.topup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.utilityTopup.UtilityTopupInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestUtilityTopup;
import com.obledor.android.core.model.network.response.payments.ResponseUtilityTopup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UtilityTopupModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseUtilityTopup> {

    public UtilityTopupCallback callback;

    public UtilityTopupModel(UtilityTopupCallback callback) {
        this.callback = callback;
    }
    
    public void submitTopup(boolean isEncrypted, HashMap<String, String> headers, UtilityTopupInput input) {
        RequestUtilityTopup requestTopup = new RequestUtilityTopup(input);
        // The input's custom extra headers are combined with the caller's headers by BaseModel's
        // mergeMaps, and the merged map is used for the request.
        HashMap<String, String> requiredHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponseUtilityTopup> task = NetworkService.getInstance().create(requiredHeaders, isEncrypted).submitTopUp(requestTopup);
        // Passing this makes the overrides below receive the task result.
        executeTask(input.getComponentTag(), task, this);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        callback.onUtilityTopupFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseUtilityTopup> responseUtilityTopupCall, Response<ResponseUtilityTopup> response) {
        callback.onUtilityTopupSuccess(response);
    }

    public interface UtilityTopupCallback {
        void onUtilityTopupSuccess(Response<ResponseUtilityTopup> utilityTopupRequestResponseResponse);
        void onUtilityTopupFailed(String message, ErrorObj errorObj);
    }
}
