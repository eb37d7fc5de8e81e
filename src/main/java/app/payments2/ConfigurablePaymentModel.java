/*
 * Sends one configurable-payment request and passes its result to a single listener. The model is
 * its own callback: sendConfigurablePayment hands this to executeTask, and the onTaskFailed and
 * onTaskSuccess overrides forward to listener. Every request made through one instance therefore
 * reports to the same listener.
 */
package app.payments2;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.payments.configurablePayments.ConfigurablePaymentInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.payments.RequestConfigurablePayments;
import com.obledor.android.core.model.network.response.payments.ResponseConfigurablePayments;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ConfigurablePaymentModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseConfigurablePayments> {

    public interface ConfigurablePaymentListener {

        void onConfigurablePaymentSuccess(Response<ResponseConfigurablePayments> response);

        void onConfigurablePaymentFailed(String message, ErrorObj error);
    }

    public ConfigurablePaymentListener listener;

    public ConfigurablePaymentModel(ConfigurablePaymentListener listener) {
        this.listener = listener;
    }

    public void sendConfigurablePayment(boolean bypassCache, HashMap<String, String> cachedHeaders, ConfigurablePaymentInput configurablePaymentInput) {

        // The request body is built from the whole input object rather than from selected fields.
        RequestConfigurablePayments requestConfigurablePayments =
                new RequestConfigurablePayments(configurablePaymentInput);

        // The cached headers and the input's custom extra headers are merged before the service is
        // created with them.
        HashMap<String, String> headers = mergeMaps(cachedHeaders, configurablePaymentInput.getCustomExtraHeaders());

        Call<ResponseConfigurablePayments> call;

        call = NetworkService.getInstance()
                .create(headers, bypassCache)
                .configurablePayment(requestConfigurablePayments);

        // Passing this makes the overrides below the callback; they call listener, which the only
        // constructor sets from its argument.
        executeTask(configurablePaymentInput.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj err) {
        listener.onConfigurablePaymentFailed(message, err);
    }

    @Override
    public void onTaskSuccess(Call<ResponseConfigurablePayments> call, Response<ResponseConfigurablePayments> response) {
        listener.onConfigurablePaymentSuccess(response);
    }
}
