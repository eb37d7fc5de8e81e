/*
 * Passes the result of loading inbox messages to the inbox methods of the MessagesModel's lists
 * listener, unchanged.
 */
package messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;

import retrofit2.Call;
import retrofit2.Response;

public class InboxMessagesCallback implements BaseModel.BaseModelInterface<ResponseMessages> {

    /**
     * The listener is read from the model each time a result arrives. It must be set through the
     * MessageListsListener constructor before then, or the call throws NullPointerException.
     */
    public final MessagesModel model;

    public InboxMessagesCallback(MessagesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessages> call, Response<ResponseMessages> response) {
        model.listsListener.onGetInboxMessagesSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        model.listsListener.onGetInboxMessagesFailed(errorMessage, errorObj);
    }
}
