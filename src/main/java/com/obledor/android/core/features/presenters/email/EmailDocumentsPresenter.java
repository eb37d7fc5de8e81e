/*
 * Sends two kinds of email through the network service, one with attached elements and one about
 * an operation, and passes each result to the view. Each send method checks its input and stores
 * the component tag. It builds a new EmailModel with this presenter as both listeners, may show
 * loading, and hands a Retrofit call plus callback to the model. The model later calls the
 * matching listener method here, which may hide loading and forwards the result. Both flows share
 * the componentTag field, so every listener checks pending tasks against the tag of the last send
 * started.
 */
package com.obledor.android.core.features.presenters.email;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.email.EmailDocumentsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.email.EmailDocumentAttachmentInput;
import com.obledor.android.core.model.network.objects.email.EmailDocumentOperationInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.email.RequestEmailWithAttachment;
import com.obledor.android.core.model.network.request.email.RequestSendEmailOperation;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import email.EmailModel;
import email.SendEmailCallback;
import email.SendEmailWithAttachmentCallback;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class EmailDocumentsPresenter<T extends EmailDocumentsView> extends BasePresenter<T> implements EmailModel.SendEmailListener,
        EmailModel.SendEmailWithAttachmentListener
{

    /**
     * Replaced on every send; each callback is built around the model created in that same send.
     */
    private EmailModel emailModel;
    /**
     * Holds the tag of the most recent send. A later send overwrites it before an earlier one
     * finishes, so all four listener methods test pending tasks for this latest tag.
     */
    private Integer componentTag;

    public void sendEmailWithAttachment(EmailDocumentAttachmentInput input){

        // A null input never reaches the network. The view gets onSendEmailWithAttachmentFailed
        // with the localized invalid-input text, passed both as the message and inside an ErrorObj
        // with InvalidInputErrorCode, and showLoading is never called.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources()
                            .getString(R.string.error_invalid_presenter_input), null, false);

            this.getViewState().onSendEmailWithAttachmentFailed(CoreApplicationClass
                    .getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);

            return;
        }

        componentTag = input.getComponentTag();
        emailModel = new EmailModel(this, this);

        // showLoading runs only when existPendingTasks is false for this tag, and the check
        // happens before executeTask starts the new call. For example, if existPendingTasks(5) is
        // true because of an earlier send on tag 5, showLoading is skipped.
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().showLoading();

        SendEmailWithAttachmentCallback callback = new SendEmailWithAttachmentCallback(emailModel);
        // The request carries the fixed type string "GenericProof", the input's elements,
        // recipient, print id and title, and the customer name read from the session singleton at
        // send time.
        RequestEmailWithAttachment request = new RequestEmailWithAttachment(input.getExtendedProperties(), "GenericProof", input.getElements(), input.getEmailTo(), input.getPrintId(), SessionInformation.getSingleton().getCustomerName(), input.getTitle());
        // Only the caller's custom headers are merged, with null as the first map, and the result
        // configures the client created with false.
        HashMap<String, String> extraHeaders = emailModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseGeneric> callService = NetworkService.getInstance().create(extraHeaders, false).sendEmailWithAttachment(request);
        // The call is registered under the input's tag, the same value just stored in
        // componentTag.
        emailModel.executeTask(input.getComponentTag(), callService, callback);
    }

    public void sendOperationEmail(EmailDocumentOperationInput input){

        // Same null guard as the attachment send, reported through onSendEmailOperationFailed
        // instead.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                    CoreApplicationClass.getInstance().getApplicationContext().getResources()
                            .getString(R.string.error_invalid_presenter_input), null, false);

            this.getViewState().onSendEmailOperationFailed(CoreApplicationClass
                    .getInstance().getApplicationContext().getResources()
                    .getString(R.string.error_invalid_presenter_input), errorObj);

            return;
        }

        componentTag = input.getComponentTag();
        emailModel = new EmailModel(this, this);

        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().showLoading();

        SendEmailCallback callback = new SendEmailCallback(emailModel);
        // Unlike the attachment request, this one sends only the recipient, the session customer
        // name and the operation id, besides the extended properties.
        RequestSendEmailOperation request = new RequestSendEmailOperation(input.getExtendedProperties(), input.getEmailTo(), SessionInformation.getSingleton().getCustomerName(), input.getOperationId());
        HashMap<String, String> extraHeaders = emailModel.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseGeneric> callService = NetworkService.getInstance().create(extraHeaders, false).sendEmailOperation(request);
        emailModel.executeTask(input.getComponentTag(), callService, callback);
    }


    @Override
    public void onSendEmailOperationFailed(String message, ErrorObj errorObj) {

        // hideLoading runs only when existPendingTasks is false for componentTag, mirroring the
        // check made before showLoading; the failure is forwarded to the view either way.
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        this.getViewState().onSendEmailOperationFailed(message, errorObj);
    }

    @Override
    public void onSendEmailOperationSuccess(Response<ResponseGeneric> response) {

        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        // A null Response is passed on as null. Otherwise the view receives body(), which Retrofit
        // leaves null for unsuccessful HTTP responses, so the view must handle a null body on this
        // success path too.
        if (response != null)
            this.getViewState().onSendEmailOperationSuccess(response.body());
        else
            this.getViewState().onSendEmailOperationSuccess(null);
    }

    @Override
    public void onSendEmailWithAttachmentFailed(String message, ErrorObj errorObj) {

        // Same loading check as the operation failure, then the attachment failure goes to the
        // view unchanged.
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        this.getViewState().onSendEmailWithAttachmentFailed(message, errorObj);
    }

    @Override
    public void onSendEmailWithAttachmentSuccess(Response<ResponseGeneric> response) {

        // Handled the same way as the operation success path, but for the attachment send.
        if (!BaseModel.existPendingTasks(this.componentTag))
            this.getViewState().hideLoading();

        if (response != null)
            this.getViewState().onSendEmailWithAttachmentSuccess(response.body());
        else
            this.getViewState().onSendEmailWithAttachmentSuccess(null);

    }
}
