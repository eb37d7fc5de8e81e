/*
 * Submits a transfer to another bank and passes the result to a listener, using the model itself
 * as the network callback. submitOtherBankTransfer builds the request from the whole input and
 * merges the caller's headers with the input's extra headers. It then creates the service with the
 * encryption flag and runs the call through BaseModel's executeTask.
 */
package app.transfers;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transfer.RequestOtherBankTransfer;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtherBankTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

    public OtherBankTransferListener listener;

    public OtherBankTransferModel(OtherBankTransferListener listener) {
        super();
        this.listener = listener;
    }

    public void submitOtherBankTransfer(boolean encrypted, HashMap<String, String> headers, OtherBankTransferInput input) {
        RequestOtherBankTransfer request = new RequestOtherBankTransfer(input);

        // Unlike the other models here, this passes the caller's headers as well as the input's
        // custom headers.
        HashMap<String, String> headersMerged = mergeMaps(headers, input.getCustomExtraHeaders());

        Call<ResponseGenericTransfer> call = NetworkService.getInstance().create(headersMerged, encrypted).otherBankTransfer(request);
        // Passing this sends every submission from one instance to the same two callback methods
        // and the same listener.
        executeTask(input.getComponentTag(), call, this);
    }


    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        listener.onOtherBankTransferFailed(tag, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        listener.onOtherBankTransferSuccess(response);
    }

    // INTERFACE
    public interface OtherBankTransferListener {
        void onOtherBankTransferSuccess(Response<ResponseGenericTransfer> response);

        void onOtherBankTransferFailed(String tag, ErrorObj errorObj);
    }
}
