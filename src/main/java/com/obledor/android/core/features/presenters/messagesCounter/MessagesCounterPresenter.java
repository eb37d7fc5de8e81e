/*
 * Requests the count of new messages and relays the outcome to a Moxy view state.
 * getMessagesNewCount rejects a null input and remembers the component tag. Unless tasks are
 * already pending for that tag, it shows loading. It then hands a Retrofit call to a new
 * MessagesCounterModel, which is built with this presenter as its listener. Both listener methods
 * use the stored componentTag to decide whether to hide loading, so a later request with another
 * tag changes which tasks they check.
 */
package com.obledor.android.core.features.presenters.messagesCounter;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messagesCounter.MessagesCounterView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

import app.messages.MessagesCounterModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesCounterPresenter<T extends MessagesCounterView> extends BasePresenter<T> implements MessagesCounterModel.MessagesCounterListener {

    /**
     * Tag of the most recent accepted request, read by both callbacks when checking pending tasks;
     * null until the first valid request.
     */
    private Integer componentTag;
    private final static String TAG = "MessagesCounterPresenter";

    public MessagesCounterPresenter() {
    }

    public void getMessagesNewCount(BaseInput input) {
        // A null input goes to the view's failure method with the invalid-input code, and loading
        // is neither shown nor hidden.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetMessagesCounterFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            MessagesCounterModel messagesCounterModel = new MessagesCounterModel(this);
            // Loading is shown only when no task is pending for this tag, so overlapping requests
            // under the same tag show it once.
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().showLoading();
            RequestEmpty requestEmpty = new RequestEmpty(input.getExtendedProperties());

            // The first map is null, so only the input's custom headers reach the network service.
            HashMap<String, String> extraHeaders = messagesCounterModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseMessageNewCount> call = NetworkService.getInstance()
                    .create(extraHeaders, false).getMessagesNewCount(requestEmpty);

            // Here the model itself is passed as the callback, while the onboarding presenters
            // wrap their model in a separate callback object.
            messagesCounterModel.executeTask(input.getComponentTag(), call, messagesCounterModel);
        }
    }

    @Override
    public void onGetMessagesCounterFailed(String errorMessage, ErrorObj responseError) {
        // Loading is hidden only once no task for the stored tag remains pending.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetMessagesCounterFailed(errorMessage, responseError);
    }

    @Override
    public void onGetMessagesCounterSuccess(Response<ResponseMessageNewCount> responseData) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null response reaches the view as a null body, not as a failure.
        if (responseData != null) {
            getViewState().onGetMessagesCounterSuccess(responseData.body());
        } else {
            getViewState().onGetMessagesCounterSuccess(null);
        }
    }
}
