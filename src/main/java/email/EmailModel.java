/*
 * Holds the two listeners for email sends and makes no request itself. SendEmailCallback and
 * SendEmailWithAttachmentCallback read these public fields to report each result.
 */
package email;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

/**
 * Holds the listeners of the two email sends: an operation's email and an email with attachments.
 */
public class EmailModel extends BaseModel {

    /**
     * These fields are public and are read by the callbacks only when a result arrives. Replacing
     * a field therefore sends later results to the new listener.
     */
    public SendEmailListener sendEmailListener;
    public SendEmailWithAttachmentListener sendEmailWithAttachmentListener;

    public EmailModel(SendEmailListener sendEmailListener, SendEmailWithAttachmentListener sendEmailWithAttachmentListener) {
        this.sendEmailListener = sendEmailListener;
        this.sendEmailWithAttachmentListener = sendEmailWithAttachmentListener;
    }

    public interface SendEmailListener {

        void onSendEmailOperationSuccess(Response<ResponseGeneric> response);

        void onSendEmailOperationFailed(String message, ErrorObj errorObj);
    }

    public interface SendEmailWithAttachmentListener {

        void onSendEmailWithAttachmentSuccess(Response<ResponseGeneric> response);

        void onSendEmailWithAttachmentFailed(String message, ErrorObj errorObj);
    }
}
