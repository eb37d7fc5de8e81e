/*
 * Requests the cheque types and passes on the outcome. fetchChequeTypes builds an empty request
 * from the input's extended properties and merges the caller's headers with the input's extra
 * headers. It then creates the call through NetworkService and runs it with executeTask under the
 * input's component tag, naming itself as the callback. BaseModel then calls onTaskSuccess or
 * onTaskFailed on the main thread, and these forward to ChequeTypesCallback.
 */
package cheques;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.cheques.ResponseChequeTypes;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the cheque types and reports them to the callback given at construction; the model is
 * its own task callback.
 */
public class ChequeTypesModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseChequeTypes> {

    public ChequeTypesCallback callback;

    public ChequeTypesModel(ChequeTypesCallback callback) {
        this.callback = callback;
    }

    public void fetchChequeTypes(boolean allowCache, HashMap<String, String> headers, BaseInput input) {
        RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());
        // On a key found in both maps, the input's extra header wins; e.g. headers {A:1} with
        // extra headers {A:2} give {A:2}.
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponseChequeTypes> call = NetworkService.getInstance().create(mergedHeaders, allowCache).getChequeTypes(requestEmpty);
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        callback.onGetChequeTypesFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseChequeTypes> call, Response<ResponseChequeTypes> response) {
        callback.onGetChequeTypesSuccess(response);
    }

    public interface ChequeTypesCallback {

        void onGetChequeTypesSuccess(Response<ResponseChequeTypes> response);

        void onGetChequeTypesFailed(String message, ErrorObj error);
    }
}
