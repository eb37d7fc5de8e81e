/*
 * Sends a credential challenge request and passes its result to a ChallengeCredentialsView.
 * challengeCredential builds the request body and headers from a ChallengeInput and hands the call
 * to a new ChallengeModel. That model reports back through the ChallengeListener methods below,
 * which forward either the success output or a failure to the view state. The component tag of
 * each request is kept for the callbacks. The loading indicator is shown only when no task for
 * that tag is pending, and hidden only once none remain.
 */
package com.obledor.android.core.features.presenters.generic;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.generic.ChallengeCredentialsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.generic.ChallengeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestChallenge;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.security.FetchSecretTask;

import app.biometric.ChallengeCallback;
import app.biometric.ChallengeModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ChallengeCredentialsPresenter<T extends ChallengeCredentialsView> extends BasePresenter<T> implements ChallengeModel.ChallengeListener {

    /**
     * Tag of the latest request, read by both callbacks. A second request overwrites it, so
     * callbacks from the first one check the newer tag.
     */
    private Integer componentTag;

    public void challengeCredential(ChallengeInput input) {
        // A null input never reaches the network. The view gets an invalid-input error, with the
        // same localized text used as both the message and the error's message.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChallengeFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        // The model gets this presenter as its listener, so its results come back to
        // onChallengeFailed or onChallengeSuccess.
        ChallengeModel model = new ChallengeModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        ChallengeCallback callback = new ChallengeCallback(model);
        // The interaction ID sent to the server is the challenge state type's value after
        // FetchSecretTask's encryption. It is sent alongside the credential type and the device ID
        // from ConfigData.
        RequestChallenge request = new RequestChallenge(input.getExtendedProperties(), null, 
                new AuthenticationData(null,null, input.getCredentialType(), null, ConfigData.getDeviceId(), 
                        FetchSecretTask.encryptPasswordInteractionID(input.getChallengeStateType().getValue())));
        HashMap headers = model.mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseChallenge> call = NetworkService.getInstance().create(headers, false).requestChallenge(request);
        model.executeTask(input.getComponentTag(), call, callback);
    }

    @Override
    public void onChallengeFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onChallengeFailed(message, errorObj);
    }

    @Override
    public void onChallengeSuccess(Response<ResponseChallenge> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A response with a null body is reported to the view as a failure.
        if (response != null && response.body() != null) {
            getViewState().onChallengeSuccess(new ChallengeOutput(response.body()));
        } else {
            String message = response != null ? response.message() : null;
            // The failure code is the HTTP status as text, for example "500". Both code and
            // message stay null when the response itself is null.
            ErrorObj errorObj = new ErrorObj(response != null ? String.valueOf(response.code()) : null, null, message, null, false);
            getViewState().onChallengeFailed(message, errorObj);
        }
    }
}
