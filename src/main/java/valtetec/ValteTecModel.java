/*
 * Fetches ValteTec data with an empty request that carries the input's extended properties. The
 * model acts as its own callback, passing failures and raw responses straight to its
 * ValteTecListener.
 */
package valtetec;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.valteTec.ResponseValteTec;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ValteTecModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseValteTec> {

    public ValteTecListener listener;

    public ValteTecModel(ValteTecListener listener) {
        this.listener = listener;
    }

    public interface ValteTecListener {
        void onGetValteTecSuccess(Response<ResponseValteTec> response);

        void onGetValteTecFailed(String message, ErrorObj toeObj);
    }

    /**
     * The base map passed to mergeMaps is null, so the headers argument plays no part; the service
     * is built from the input's custom extra headers and forceRefresh.
     */
    public void fetchValteTec(boolean forceRefresh, HashMap<String, String> headers, BaseInput input) {
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        HashMap mergedHeaders = mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseValteTec> call = NetworkService.getInstance().create(mergedHeaders, forceRefresh).getValteTec(request);
        // Passing this makes the model itself receive onTaskFailed and onTaskSuccess, so listener
        // must be set before the result arrives.
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetValteTecFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseValteTec> call, Response<ResponseValteTec> response) {
        listener.onGetValteTecSuccess(response);
    }
}
