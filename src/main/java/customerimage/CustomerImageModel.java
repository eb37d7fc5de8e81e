/*
 * Reports the result of a customer image update to a listener. The model implements the generic
 * task callback itself, so it can be passed wherever a ResponseGeneric callback is expected. Each
 * success or failure is forwarded unchanged to the matching listener method.
 */
package customerimage;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerImageModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGeneric> {
    /**
     * Both callbacks read this field when a result arrives, so it must be non-null by then or the
     * call throws NullPointerException.
     */
    public CustomerImageListener listener;

    public CustomerImageModel(CustomerImageListener listener) {
        this.listener = listener;
    }

    /**
     * This listener is used to observe the async operations related toward the customer image
     */
    public interface CustomerImageListener {
        void onUpdateCustomerImageSuccess(Response<ResponseGeneric> response);
        void onUpdateCustomerImageFailed(String errorMessage, ErrorObj errorObj);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onUpdateCustomerImageFailed(errorMessage, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        listener.onUpdateCustomerImageSuccess(response);
    }
}
