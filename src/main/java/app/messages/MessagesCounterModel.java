/*
 * Acts as both model and callback for a new-message count request: onTaskFailed and onTaskSuccess
 * forward each result to the listener given at construction. It has no request method of its own,
 * so results reach the listener only when this instance is used as the callback of a call run
 * elsewhere.
 */
package app.messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesCounterModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseMessageNewCount> {

    public MessagesCounterListener listener;

    public MessagesCounterModel(MessagesCounterListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        listener.onGetMessagesCounterFailed(tag, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessageNewCount> call, Response<ResponseMessageNewCount> response) {
        listener.onGetMessagesCounterSuccess(response);
    }

    // INTERFACE
    public interface MessagesCounterListener {
        void onGetMessagesCounterSuccess(Response<ResponseMessageNewCount> response);

        void onGetMessagesCounterFailed(String tag, ErrorObj errorObj);
    }
}
