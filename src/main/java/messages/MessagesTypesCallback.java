/*
 * Passes the result of loading message types to the types listener of a MessagesModel, with the
 * response or error details unchanged.
 */
package messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesTypesCallback implements BaseModel.BaseModelInterface<ResponseMessagesTypes> {

    /**
     * The model must be built with a MessagesTypesListener, because every other MessagesModel
     * constructor leaves typesListener null and the forwarded call would then throw.
     */
    public final MessagesModel model;

    public MessagesTypesCallback(MessagesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessagesTypes> call, Response<ResponseMessagesTypes> response) {
        model.typesListener.onGetMessagesTypesSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        model.typesListener.onGetMessagesTypesFailed(errorMessage, errorObj);
    }
}
