/*
 * Sends a utility payment request and passes the outcome to a UtilityPaymentCallback.
 * submitPayment wraps the input in a request, merges headers and starts the task. This model,
 * acting as the BaseModel listener, then receives the failure or success and hands it straight to
 * the callback.
 */
package app.payments.utility;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.utilityPayments.UtilityPaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestUtilityPayment;
import com.obledor.android.core.model.network.response.payments.ResponseEntityPayment;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UtilityPaymentModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseEntityPayment> {

    public UtilityPaymentCallback callback;

    public UtilityPaymentModel(UtilityPaymentCallback callback) {
        this.callback = callback;
    }

    public void submitPayment(boolean isEncrypted, HashMap<String, String> headers, UtilityPaymentInput input) {
        RequestUtilityPayment requestUtilityPayment = new RequestUtilityPayment(input);
        // Headers carried by the input are merged with those from the caller, so per-payment
        // extras travel with the shared ones.
        HashMap<String, String> finalHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponseEntityPayment> task = NetworkService.getInstance().create(finalHeaders, isEncrypted).submitUtilityPayment(requestUtilityPayment);
        // The component tag from the input is passed to executeTask along with the task and this
        // listener.
        executeTask(input.getComponentTag(), task, this);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        callback.onUtilityPaymentFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseEntityPayment> responseEntityPaymentCall, Response<ResponseEntityPayment> responseEntityPaymentResponse) {
        callback.onUtilityPaymentSuccess(responseEntityPaymentResponse);
    }

    public interface UtilityPaymentCallback {
        void onUtilityPaymentFailed(String message, ErrorObj errorObj);
        void onUtilityPaymentSuccess(Response<ResponseEntityPayment> responseEntityPaymentResponse);
    }
}
