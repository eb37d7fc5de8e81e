/*
 * Passes the result of loading outbox messages to the outbox methods of the MessagesModel's lists
 * listener, unchanged.
 */
package messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;

import retrofit2.Call;
import retrofit2.Response;

public class OutboxMessagesCallback implements BaseModel.BaseModelInterface<ResponseMessages> {

    /**
     * This callback shares listsListener with the inbox and deleted callbacks, so one listener set
     * on the model receives all three list results. It must be non-null when a result arrives.
     */
    public final MessagesModel model;

    public OutboxMessagesCallback(MessagesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessages> call, Response<ResponseMessages> response) {
        model.listsListener.onGetOutboxMessagesSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        model.listsListener.onGetOutboxMessagesFailed(errorMessage, errorObj);
    }
}
