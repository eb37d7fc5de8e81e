/*
 * Passes the result of sending a message to the send listener of a MessagesModel, with the
 * response or error details unchanged.
 */
package messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;

import retrofit2.Call;
import retrofit2.Response;

public class SendMessageCallback implements BaseModel.BaseModelInterface<ResponseMessageSend> {

    /**
     * Requires a model from the SendMessageListener constructor, because the other constructors
     * leave sendListener null and the forwarded call would throw NullPointerException.
     */
    public final MessagesModel model;

    public SendMessageCallback(MessagesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessageSend> call, Response<ResponseMessageSend> response) {
        model.sendListener.onSendMessageSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        model.sendListener.onSendMessageFailed(errorMessage, errorObj);
    }
}
