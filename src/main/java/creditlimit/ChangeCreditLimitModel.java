/*
 * Sends a credit-limit change request and reports the outcome to one listener. changeCreditLimit
 * copies the card number, new and old limits, currency and extended properties from the input into
 * a request and merges the device map with the input's extra headers. It then builds the call from
 * the network service and passes it to executeTask with this model as the callback. The base model
 * later calls onTaskSuccess or onTaskFailed, and each hands the result to the listener.
 */
package creditlimit;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.changeCreditLimit.RequestChangeCreditLimit;
import com.obledor.android.core.model.network.response.changeCreditLimit.ResponseChangeCreditLimit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeCreditLimitModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseChangeCreditLimit> {

    public ChangeCreditLimitListener listener;

    public ChangeCreditLimitModel(ChangeCreditLimitListener listener) {
        this.listener = listener;
    }


    public void changeCreditLimit( Boolean encrypted, HashMap<String, String> device, ChangeCreditCardLimitInput input  ) {
        // Argument order matters here: the new limit comes before the old limit, then currency,
        // then extended properties.
        RequestChangeCreditLimit requestModel = new RequestChangeCreditLimit(input.getCardNumber(),input.getLimit(),input.getOldLimit(),input.getCurrency(),input.getExtendedProperties());
        // Unlike the related-customers request, the device map is merged into the headers here.
        HashMap<String, String> headers = mergeMaps(device, input.getCustomExtraHeaders());
        Call<ResponseChangeCreditLimit> call = NetworkService.getInstance().create(headers, encrypted)
                .changeCreditLimit(requestModel);
        // This model is its own callback, so results come back through the overrides below.
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        listener.onChangeCreditLimitFailed(message,error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseChangeCreditLimit> call, Response<ResponseChangeCreditLimit> response) {
        listener.onChangeCreditLimitSuccess(response);
    }

    /**
     * Implement this to receive either the raw Retrofit response or a message with an error
     * object.
     */
    public interface ChangeCreditLimitListener{

        void onChangeCreditLimitSuccess(Response<ResponseChangeCreditLimit> response);
        void onChangeCreditLimitFailed(String message, ErrorObj error);

    }
}
