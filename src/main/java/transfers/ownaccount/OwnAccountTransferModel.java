/*
 * Sends an own-account transfer request and reports its result to the listener field. The model is
 * also its own task callback. transferOwnAccount builds the request from the input, merges the
 * headers, creates the call with the customUrl flag and passes this object to executeTask. That is
 * why onTaskSuccess and onTaskFailed here receive the outcome, and each forwards it to the
 * listener.
 */
package transfers.ownaccount;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transfer.RequestOwnAccountTransfer;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OwnAccountTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

    /**
     * Public and reassignable; the overrides below read it when a result arrives, so it must be
     * non-null then.
     */
    public OwnAccountTransferListener listener;

    public interface OwnAccountTransferListener {
        void onOnwAccountTransferSuccess(Response<ResponseGenericTransfer> responseGenericTransfer);

        void onOwnAccountTransferFailed(String message, ErrorObj errorObj);
    }

    public OwnAccountTransferModel(OwnAccountTransferListener listener){
        this.listener = listener;
    }

    /**
     * The transfer input supplies the request body, the extra headers and the component tag, so
     * all three come from one object.
     */
    public void transferOwnAccount(boolean customUrl, HashMap<String, String> customHeaders, OwnAccountTransferInput transferObject){
        // The whole input object is handed to the request constructor rather than being taken
        // apart field by field here.
        RequestOwnAccountTransfer requestOwnAccountTransfer = new RequestOwnAccountTransfer(transferObject);
        HashMap<String, String> headers = mergeMaps(customHeaders, transferObject.getCustomExtraHeaders());
        Call<ResponseGenericTransfer> call = NetworkService.getInstance().create(headers,customUrl).TransferOwnAccount(requestOwnAccountTransfer);
        // Passing this makes the model its own callback, so its overrides receive the result.
        executeTask(transferObject.getComponentTag(), call, this);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        // The full Response is forwarded unchecked, so the listener must check the body and status
        // itself.
        listener.onOnwAccountTransferSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onOwnAccountTransferFailed(message, errorObj);
    }
}
