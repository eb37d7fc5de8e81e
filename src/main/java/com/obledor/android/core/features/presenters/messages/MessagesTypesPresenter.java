/*
 * Loads the list of message types and reports it to a MessagesTypesView. getMessageTypes takes a
 * plain BaseInput, because the request carries only extended properties. It stores the component
 * tag, may show loading, and starts the Retrofit call through a new MessagesModel that holds this
 * presenter as its MessagesTypesListener. The listener methods hide loading once no task is
 * pending for that tag and forward the result. cleanCacheMessagesTypes separately drops a cached
 * response that NetworkService keeps under the message-types path.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessagesTypesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;

import messages.MessagesTypesCallback;
import messages.MessagesModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesTypesPresenter<T extends MessagesTypesView> extends BasePresenter<T> implements MessagesModel.MessagesTypesListener {

    private static final String TAG = MessagesTypesPresenter.class.getSimpleName();
    /**
     * Tag of the latest getMessageTypes input, used by both callbacks to decide whether loading
     * may be hidden.
     */
    private Integer componentTag;

    public void getMessageTypes(BaseInput messageTypesInput) {
        // A null input is answered at once with the invalid-input text and an ErrorObj with
        // InvalidInputErrorCode. No call is made.
        if (messageTypesInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetMessagesTypesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = messageTypesInput.getComponentTag();
        MessagesModel messagesModel = new MessagesModel(this);
        // Loading is shown only when nothing is pending under this tag, matching the check before
        // each hide.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        messagesModel.messagesTypesCallback = new MessagesTypesCallback(messagesModel);
        // Only the input's extended properties go into the request body.
        RequestEmpty requestEmpty = new RequestEmpty(messageTypesInput.getExtendedProperties());
        HashMap headers = messagesModel.mergeMaps(null, messageTypesInput.getCustomExtraHeaders());
        // This is the only presenter here that passes true as create's second argument. The other
        // message presenters pass false.
        Call<ResponseMessagesTypes> messagesTypesResponseCall = NetworkService.getInstance().create(headers, true).getMessagesTypes(requestEmpty);
        messagesModel.executeTask(messageTypesInput.getComponentTag(), messagesTypesResponseCall, messagesModel.messagesTypesCallback);
    }

    public void cleanCacheMessagesTypes() {
        // The path must match the key the types response was cached under in NetworkService for
        // anything to be removed.
        NetworkService.cleanResponseFromCache("private/messaging/messageTypes");
    }

    @Override
    public void onGetMessagesTypesFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetMessagesTypesFailed(errorMsg, errorObj);
    }

    @Override
    public void onGetMessagesTypesSuccess(Response<ResponseMessagesTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        MessagesTypesOutput messagesTypesOutput = null;
        // A null response reaches the view as null. Otherwise the whole body is wrapped in
        // MessagesTypesOutput, so a non-null response is expected to have one.
        if (response != null) {
            messagesTypesOutput = new MessagesTypesOutput(response.body());
        }
        getViewState().onGetMessagesTypesSuccess(messagesTypesOutput);
    }
}
