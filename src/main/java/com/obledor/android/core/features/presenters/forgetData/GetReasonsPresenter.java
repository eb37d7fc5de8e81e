/*
 * Fetches the forget-data reasons list and delivers it to a GetReasonsView. getReasons validates
 * the input, stores its component tag, shows loading and runs a Retrofit call through a
 * SendToWorkflowModel that holds this presenter as its GetReasonsCallback, so results come back in
 * onGetReasonsSuccess or onGetReasonsFailed. The shared componentTag field lets all three consult
 * BaseModel's pending-task check before toggling loading.
 */
package com.obledor.android.core.features.presenters.forgetData;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.forgetData.GetReasonsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.forgetData.ForgetReason;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericTableLanguage;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;
import com.obledor.android.core.model.output.forgetData.GetReasonsOutput;

import java.util.ArrayList;

import app.forgetdata.ReasonsCallbackAdapter;
import app.forgetdata.SendToWorkflowModel;

import retrofit2.Call;
import retrofit2.Response;

public class GetReasonsPresenter<T extends GetReasonsView> extends BasePresenter<T> implements
                                                                                    SendToWorkflowModel.GetReasonsCallback {

    private static final String TAG = GetReasonsPresenter.class.getSimpleName();

    /**
     * Tag stored by the last getReasons call and read by both callbacks; it stays null until a
     * non-null input arrives.
     */
    private Integer componentTag;

    public void getReasons(BaseInput baseInput) {
         /*Check for input correctness*/
        if (baseInput == null) {
            // A null input never reaches the network: the failure goes straight to the view, with
            // no loading shown and componentTag unchanged.
            invalidPresenterInputErrorOnGetReasons();
            return;
        }
        componentTag = baseInput.getComponentTag();

        SendToWorkflowModel sendToWorkflowModel = new SendToWorkflowModel(this);

        //if not already loading show loading
        if (!BaseModel.existPendingTasks(componentTag)) {
            // The check runs before executeTask, so it sees only tasks already running under this
            // tag; if one is, the indicator is already up.
            getViewState().showLoading();
        }

        ReasonsCallbackAdapter adapter = new ReasonsCallbackAdapter(sendToWorkflowModel);
        RequestEmpty request = new RequestEmpty(baseInput.getExtendedProperties());
        Call<ResponseReasons> call = NetworkService.getInstance().create(null, false)
                .getReasons(request);
        sendToWorkflowModel.executeTask(baseInput.getComponentTag(), call, adapter);
    }

    private void invalidPresenterInputErrorOnGetReasons() {
        // The error object carries the invalid-input text, while the message passed to the view is
        // the generic server error string.
        ErrorObj invalidInputError = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null,
                CoreApplicationClass.getInstance().getApplicationContext().getResources()
                        .getString(R.string.error_invalid_presenter_input), null, false);
        getViewState().onGetReasonsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources()
                .getString(R.string.error_generic_server_error_message), invalidInputError);
    }

    @Override
    public void onGetReasonsFailed(String errorMessage, ErrorObj error) {
        // Loading is hidden only when nothing is still pending under the stored tag, so a request
        // sharing that tag keeps it visible.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetReasonsFailed(errorMessage, error);
    }

    @Override
    public void onGetReasonsSuccess(Response<ResponseReasons> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        if (response.body() != null && response.body().getResult() != null) {
            ArrayList<ForgetReason> forgetReasons = new ArrayList<>();
            // Each GenericTableLanguage entry becomes one ForgetReason with value, description,
            // display and language copied in that order; a result with three entries yields a
            // three-element list in the server's order.
            for(GenericTableLanguage reason : response.body().getResult().getListReasons()) {
                forgetReasons.add(new ForgetReason(reason.getValue(), reason.getDescription(),
                        reason.getDisplay(), reason.getLanguage()));
            }
            getViewState().onGetReasonsSuccess(new GetReasonsOutput(response.body().getError(),
                    response.body().getStatus(), response.body().getResult().getExtendedProperties(),
                    response.body().getHeaders(), forgetReasons));
        } else {
            // A missing body or missing result is passed on as a null output through the success
            // path rather than as a failure.
            getViewState().onGetReasonsSuccess(null);
        }
    }
}
