/*
 * Adapts the BaseModel task callback to the EmailModel's SendEmailWithAttachmentListener. A
 * failure forwards the message and error, and a success forwards the Retrofit response.
 */
package email;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards the result of an email with attachments to the model's SendEmailWithAttachmentListener.
 */
public class SendEmailWithAttachmentCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final EmailModel model;

    public SendEmailWithAttachmentCallback(EmailModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // The listener field is looked up on the model at result time, so a listener assigned
        // after this callback was built still receives the result.
        model.sendEmailWithAttachmentListener.onSendEmailWithAttachmentFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // Only the response is handed on, and the Call is not passed to the listener.
        model.sendEmailWithAttachmentListener.onSendEmailWithAttachmentSuccess(response);
    }
}
