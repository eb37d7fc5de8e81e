/*
 * Fetches the server's login security settings and copies them into the SessionInformation
 * singleton before telling the view. getSecurityConfigurations builds an empty request from the
 * input's extended properties and custom headers, and hands the call to a new LoginModel that has
 * this presenter as its listener. The model reports back through the two listener methods below.
 * Both callbacks read componentTag, set by the request, to decide whether to hide the loading
 * indicator. On failure, or on a reply without a result, the multi-step, questions-login and
 * questions-recovery flags are forced to false.
 */
package com.obledor.android.core.features.presenters.login;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.login.SecurityConfigurationsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.login.ResponseSecurityConfigurations;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import app.login.LoginModel;
import app.login.SecurityConfigurationsAdapter;

public class SecurityConfigurationsPresenter<T extends SecurityConfigurationsView> extends BasePresenter<T> implements LoginModel.SecurityConfigurationsListener {

    private static final String TAG = "SecurityConfigurationsPresenter";

    /**
     * Tag of the component that started the last request; the callbacks use it to ask BaseModel
     * whether that component still has pending tasks before hiding loading.
     */
    private Integer componentTag;

    public SecurityConfigurationsPresenter() {
    }

    /**
     * Steps run in order: check the input, record the tag, show loading, attach the callback, then
     * execute. componentTag must be set before the call starts because both callbacks read it.
     */
    public void getSecurityConfigurations(BaseInput baseInput){

        // A null input is reported to the view as an invalid-input failure and no request is made;
        // loading is never shown on this path.
        if(baseInput == null){
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetSecurityConfigurationsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = baseInput.getComponentTag();
        LoginModel loginModel = new LoginModel(this);

        // Loading is shown only when no task is already pending under this tag, so a second
        // request under the same tag does not call showLoading again.
        if(!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // The adapter wraps loginModel and is stored on it, then passed to executeTask as the
        // callback for this call.
        loginModel.securityConfigurationsCallback = new SecurityConfigurationsAdapter(loginModel);
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // No base headers are added here; only the input's custom extra headers go into the map
        // given to the service.
        HashMap<String, String> headers = loginModel.mergeMaps(null, baseInput.getCustomExtraHeaders());
        Call<ResponseSecurityConfigurations> call = NetworkService.getInstance().create(headers, false).getSecurityConfigurations(requestEmpty);
        // The task is registered under the input's component tag, the same tag the callbacks check
        // through componentTag.
        loginModel.executeTask(baseInput.getComponentTag(), call, loginModel.securityConfigurationsCallback);
    }

    @Override
    public void onGetSecurityConfigurationsFailed(String error, ErrorObj errorObj) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // A failed fetch turns off all three login options, so values left by an earlier
        // successful fetch do not survive a failure.
        SessionInformation.getSingleton().setMultiStepLoginEnabled(false);
        SessionInformation.getSingleton().setQuestionsLoginEnabled(false);
        SessionInformation.getSingleton().setQuestionsPasswordRecoveryEnabled(false);

        getViewState().onGetSecurityConfigurationsFailed(error, errorObj);
    }

    @Override
    public void onGetSecurityConfigurationsSuccess(Response<ResponseSecurityConfigurations> response) {
        if(!BaseModel.existPendingTasks(componentTag)){
            getViewState().hideLoading();
        }

        // Settings are copied only when both the body and its result are present; the UEH
        // configuration is left unchanged otherwise.
        if(response != null && response.body() != null && response.body().getResult() != null){
            SessionInformation.getSingleton().setUehConfiguration(response.body().getResult().getUehConfiguration());
            SessionInformation.getSingleton().setMultiStepLoginEnabled(response.body().getResult().getMultiStepEnable());
            SessionInformation.getSingleton().setQuestionsLoginEnabled(response.body().getResult().getQuestionEnable());
            SessionInformation.getSingleton().setQuestionsPasswordRecoveryEnabled(response.body().getResult().getQuestionsPasswordRecoveryEnable());
            getViewState().onGetSecurityConfigurationsSuccess(response.body());
        }else {
            // A reply without a result is still delivered as success, but with a null body and the
            // three flags cleared, so the view must handle null.
            SessionInformation.getSingleton().setMultiStepLoginEnabled(false);
            SessionInformation.getSingleton().setQuestionsLoginEnabled(false);
            SessionInformation.getSingleton().setQuestionsPasswordRecoveryEnabled(false);
            getViewState().onGetSecurityConfigurationsSuccess(null);
        }
    }
}
