/*
 * Passes the result of a delete-message task to the delete listener of a MessagesModel, with the
 * response or error details unchanged.
 */
package messages;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageDelete;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteMessageCallback implements BaseModel.BaseModelInterface<ResponseMessageDelete> {

    /**
     * The model must come from the DeleteMessageListener constructor, because the other
     * constructors leave deleteListener null and either callback would then throw
     * NullPointerException.
     */
    public final MessagesModel model;

    public DeleteMessageCallback(MessagesModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessageDelete> call, Response<ResponseMessageDelete> response) {
        model.deleteListener.onDeleteMessageSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        model.deleteListener.onDeleteMessageFailed(errorMessage, errorObj);
    }
}
