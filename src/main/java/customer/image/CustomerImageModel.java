/*
 * Requests a customer image from the network service and hands the base64 response, or the
 * failure, to a single listener. loadCustomerImage builds the call and passes it to the inherited
 * executeTask with this model as the callback, so the outcome comes back through onTaskFailed or
 * onTaskSuccess, which forward it to the listener given at construction.
 */
package customer.image;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestWithCustomerNumber;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerImageModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseBase64> {

    public CustomerImageListener listener;

    public CustomerImageModel(CustomerImageListener listener) {
        this.listener = listener;
    }

    public void loadCustomerImage(boolean isToEncrypt, HashMap<String, String>  additionalHeaders, BaseInput input){
        RequestWithCustomerNumber request = new RequestWithCustomerNumber(input.getExtendedProperties(), null);
        // Headers are the input's custom extra headers merged with null, and isToEncrypt is passed
        // to the service factory along with them.
        Call<ResponseBase64> call = NetworkService.getInstance().create(mergeMaps(null, input.getCustomExtraHeaders()), isToEncrypt).getCustomerImage(request);
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj problem) {
        listener.onCustomerImageFailed(errorMessage, problem);
    }

    @Override
    public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
        // Forwards the whole Retrofit Response rather than its body, so the listener can read the
        // status code and headers as well.
        listener.onCustomerImageSuccess(response);
    }

    public interface CustomerImageListener {
        void onCustomerImageFailed(String errorMessage, ErrorObj problem);
        void onCustomerImageSuccess(Response<ResponseBase64> response);
    }
}
