/*
 * Adapts the BaseModel task callback to the EmailModel's SendEmailListener. A failure passes the
 * message and error through unchanged, and a success passes the Retrofit response.
 */
package email;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards the result of an operation's email to the model's SendEmailListener.
 */
public class SendEmailCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final EmailModel model;

    public SendEmailCallback(EmailModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // The listener is read from the model when the result arrives, not when this callback is
        // created, so it must be set by then.
        model.sendEmailListener.onSendEmailOperationFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // The Call is dropped, and only the response reaches the listener.
        model.sendEmailListener.onSendEmailOperationSuccess(response);
    }
}
