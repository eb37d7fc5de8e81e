/*
 * Sends one MelleMex request over the shared NetworkService and hands its outcome to a
 * MelleMexCallback. melleMex builds the request body from the input, merges two header maps,
 * creates the call and runs it through executeTask with the model itself as the task callback.
 * That is why the class implements BaseModelInterface: onTaskSuccess and onTaskFailed pass the
 * result straight to the callback field.
 */
package mellemex;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cheques.melleMex.MelleMexInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cheques.RequestMelleMex;
import com.obledor.android.core.model.network.response.cheques.ResponseMelleMex;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Requests a cheque book and reports the result to the callback given at construction; the model
 * is its own task callback.
 */
public class MelleMexModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseMelleMex> {

    /**
     * Read only when a result arrives, so whatever this field holds at that moment receives the
     * result.
     */
    public MelleMexCallback callback;

    public MelleMexModel(MelleMexCallback callback) {
        this.callback = callback;
    }

    /**
     * The headers carry the credential or the store-and-forward marks of the request, if any.
     */
    public void melleMex(boolean allowCache, HashMap<String, String> headers, MelleMexInput input) {
        RequestMelleMex requestMelleMex = new RequestMelleMex(input);
        // The caller's headers and the input's extra headers become one map for this call; which
        // value wins on a shared key is decided in mergeMaps.
        HashMap<String, String> mergedHeaders = mergeMaps(headers, input.getCustomExtraHeaders());
        Call<ResponseMelleMex> call = NetworkService.getInstance().create(mergedHeaders, allowCache).melleMex(requestMelleMex);
        // Passing this as the task callback routes the result back to onTaskSuccess or
        // onTaskFailed below.
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        callback.onMelleMexFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseMelleMex> call, Response<ResponseMelleMex> response) {
        // The whole Retrofit response is forwarded and its body is not inspected here.
        callback.onMelleMexSuccess(response);
    }

    public interface MelleMexCallback {

        void onMelleMexSuccess(Response<ResponseMelleMex> response);

        void onMelleMexFailed(String message, ErrorObj error);
    }
}
