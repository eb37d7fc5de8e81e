/*
 * Builds a forget-data workflow request and reports its result to a SendToWorkflowCallback. The
 * request is made from caller input and the session's customer id, then run through BaseModel's
 * executeTask. GetReasonsCallback is only stored here, so that ReasonsCallbackAdapter can forward
 * to it. Each constructor sets one callback and leaves the other null, so sendToWorkflow needs the
 * SendToWorkflowCallback constructor.
 */
package app.forgetdata;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.forgetData.SendToWorkflowInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.forgetData.RequestSendToWorkflow;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SendToWorkflowModel extends BaseModel {

    /**
     * ReasonsCallbackAdapter reads this field; nothing in this class calls it.
     */
    public GetReasonsCallback reasonsCallback;
    public SendToWorkflowCallback workflowCallback;

    public SendToWorkflowModel(final GetReasonsCallback reasonsCallback) {
        this.reasonsCallback = reasonsCallback;
    }

    public SendToWorkflowModel(final SendToWorkflowCallback workflowCallback) {
        this.workflowCallback = workflowCallback;
    }

    public void sendToWorkflow(boolean isEncrypted,
                               final HashMap<String, String> headers,
                               final SendToWorkflowInput input) {
        // The anonymous listener turns BaseModel task results into workflowCallback calls and
        // drops the Call on success.
        final BaseModelInterface<ResponseGenericTransfer> taskCallback = new BaseModelInterface<ResponseGenericTransfer>() {

            @Override
            public void onTaskFailed(final String message, final ErrorObj errorObj) {
                workflowCallback.onSendToWorkflowFailed(message, errorObj);
            }

            @Override
            public void onTaskSuccess(final Call<ResponseGenericTransfer> call,
                                      final Response<ResponseGenericTransfer> response) {
                workflowCallback.onSendToWorkflowSuccess(response);
            }

        };

        // The customer id is read from the session singleton when the request is built, not taken
        // from the input.
        final RequestSendToWorkflow requestInput = new RequestSendToWorkflow(input.getExtendedProperties(),
                input.getReason(),
                SessionInformation.getSingleton().getCustomerId());
        // The headers and the encryption flag are chosen per call, and the input's component tag
        // goes to executeTask with the task.
        final Call<ResponseGenericTransfer> task = NetworkService.getInstance().create(headers, isEncrypted).sendToWorkflow(requestInput);
        executeTask(input.getComponentTag(), task, taskCallback);
    }

    public interface GetReasonsCallback {
        void onGetReasonsSuccess(Response<ResponseReasons> response);

        void onGetReasonsFailed(String message, ErrorObj errorObj);
    }

    public interface SendToWorkflowCallback {
        void onSendToWorkflowSuccess(Response<ResponseGenericTransfer> response);

        void onSendToWorkflowFailed(String message, ErrorObj errorObj);
    }

}
