/*
 * Passes the result of loading deleted messages to the lists listener of a MessagesModel, with the
 * response or error details unchanged.
 */
package messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;

import retrofit2.Call;
import retrofit2.Response;

public class DeletedMessagesCallback implements BaseModel.BaseModelInterface<ResponseMessages> {

    /**
     * Needs a model built with a MessageListsListener, which this callback shares with the inbox
     * and outbox callbacks; with any other constructor listsListener is null.
     */
    public final MessagesModel model;

    public DeletedMessagesCallback(MessagesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessages> call, Response<ResponseMessages> response) {
        model.listsListener.onGetDeletedMessagesSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        model.listsListener.onGetDeletedMessagesFailed(errorMessage, errorObj);
    }
}
