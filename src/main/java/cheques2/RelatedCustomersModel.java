/*
 * Sends a related-customers request through the shared network service and reports the outcome to
 * one listener. getRelatedCustomers builds an empty request that carries only the input's extended
 * properties, then headers, then a service call, and hands that call to executeTask with this
 * model as the callback. The base model then calls onTaskSuccess or onTaskFailed, and each
 * forwards straight to the listener given at construction.
 */
package cheques2;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cheques.ResponseRelatedCustomers;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RelatedCustomersModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseRelatedCustomers> {

    public RelatedCustomersListener listener;


    public RelatedCustomersModel( RelatedCustomersListener listener) {

        this.listener = listener;
    }



    public void getRelatedCustomers( boolean encrypted, HashMap<String, String> device, BaseInput input  ) {
        RequestEmpty requestModel = new RequestEmpty(input.getExtendedProperties());
        // Headers come from the input's custom extra headers alone, because null is passed as the
        // first map.
        HashMap<String, String> headers = mergeMaps(null, input.getCustomExtraHeaders());
        // The headers and the encrypted flag go to create on every request.
        Call<ResponseRelatedCustomers> call = NetworkService.getInstance().create(headers, encrypted).getRelatedCustomers(requestModel);
        // Passing this as the callback is what routes the result back into the two overrides
        // below, under the input's component tag.
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        listener.onGetRelatedCustomersFailed(message,error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseRelatedCustomers> call, Response<ResponseRelatedCustomers> response) {
        listener.onGetRelatedCustomersSuccess(response);
    }

    /**
     * The listener field is public and unchecked, so a null listener throws as soon as either
     * result arrives.
     */
    public interface RelatedCustomersListener{

        void onGetRelatedCustomersSuccess(Response<ResponseRelatedCustomers> response);
        void onGetRelatedCustomersFailed(String message, ErrorObj error);

    }
}
