/*
 * Passes the result of loading message details to the details listener of a MessagesModel, with
 * the response or error details unchanged.
 */
package messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;

import retrofit2.Call;
import retrofit2.Response;

public class MessageDetailsCallback implements BaseModel.BaseModelInterface<ResponseMessage> {

    /**
     * Only the MessageDetailsListener constructor of MessagesModel sets detailsListener. With any
     * other constructor, both callbacks throw NullPointerException when a result arrives.
     */
    public final MessagesModel model;

    public MessageDetailsCallback(MessagesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessage> call, Response<ResponseMessage> response) {
        model.detailsListener.onMessageDetailsSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        model.detailsListener.onMessageDetailsFailed(errorMessage, errorObj);
    }
}
