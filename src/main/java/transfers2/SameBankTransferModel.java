/*
 * Sends a same-bank transfer and reports the outcome to one listener. Unlike the other models in
 * this program, the model itself is the task callback. transfer wraps the whole input in a
 * request, merges the headers, builds the call through the shared NetworkService and passes this
 * to executeTask. onTaskFailed and onTaskSuccess then forward straight to listener.
 */
package transfers2;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transfer.RequestSameBankTransfer;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SameBankTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

    /**
     * Read when the result arrives, so it must be non-null by then.
     */
    public SameBankTransferListener listener;

    public SameBankTransferModel(SameBankTransferListener listener) {
        this.listener = listener;
    }

    public void transfer(boolean addRequesteInSession, HashMap<String, String> defaultHeaders,
                         SameBankTransferInput input) {
        // The whole input object goes into the request, unlike the detail requests that pick out
        // individual fields.
        RequestSameBankTransfer requestSameBankTransfer = new RequestSameBankTransfer(input);
        // Merges the caller's default headers with the input's extra headers through the inherited
        // helper mergeMaps.
        HashMap<String, String> headerMap = mergeMaps(defaultHeaders, input.getCustomExtraHeaders());
        Call<ResponseGenericTransfer> call = NetworkService.getInstance()
                .create(headerMap, addRequesteInSession)
                .sameBankTransfer(requestSameBankTransfer);
        // Passing this means every transfer started on one instance reports to the same listener;
        // only the failure path carries a tag that can tell them apart.
        executeTask(input.getComponentTag(), call, this);
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        listener.onSameBankTransferFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        // The Response is passed through whole, so the listener decides how to read its status and
        // body.
        listener.onSameBankTransferSuccess(response);

    }

    public interface SameBankTransferListener {
        void onSameBankTransferFailed(String tag, ErrorObj error);

        void onSameBankTransferSuccess(Response<ResponseGenericTransfer> response);

    }
}
