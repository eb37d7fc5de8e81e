/*
 * Drives two password-recovery requests made without credentials: fetching the security-question
 * group and defining the chosen questions. Each public method checks its input and stores the
 * component tag. It then creates a new SecurityQuestionsModel with this presenter as both
 * listeners, builds a Retrofit call through NetworkService using the input's extra headers, and
 * gives the call and a matching callback to the model's executeTask. Each listener method hides
 * the loading indicator only when BaseModel reports no pending task for the stored tag, then
 * forwards the outcome to the view. Both requests share componentTag, so a later request replaces
 * the tag that earlier callbacks check.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.defineQuestions;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.defineQuestions.SecurityQuestionsNoCredentialsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions.RequestDefineRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import passwordrecovery.questions.RecoverQuestionsGroupCallback;
import passwordrecovery.questions.DefineSecurityQuestionsCallback;
import passwordrecovery.questions.SecurityQuestionsModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SecurityQuestionsNoCredentialsPresenter<T extends SecurityQuestionsNoCredentialsView> extends BasePresenter<T> implements SecurityQuestionsModel.SecurityQuestionsGroupListener, SecurityQuestionsModel.DefineSecurityQuestionsListener {

    private static final String TAG = SecurityQuestionsNoCredentialsPresenter.class.getSimpleName();

    /**
     * Rebuilt on every request; the field holds only the most recently created model.
     */
    private SecurityQuestionsModel securityQuestionsNoCredentialsModel;
    private Integer componentTag;

    public SecurityQuestionsNoCredentialsPresenter() {
    }

    /**
     * On null input, sends an invalid-input failure to the view and starts neither a request nor
     * the loading indicator.
     */
    public void defineRecoverQuestions(DefineRecoverQuestionsInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDefineSecurityQuestionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        } else {
            // Assigned before the pending-task check below, so that check already uses this
            // request's tag.
            this.componentTag = input.getComponentTag();
            securityQuestionsNoCredentialsModel = new SecurityQuestionsModel(this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            DefineSecurityQuestionsCallback defineCallback = new DefineSecurityQuestionsCallback(securityQuestionsNoCredentialsModel);
            // The request body carries the input's extended properties and its list of questions.
            RequestDefineRecoverQuestions requestDefineRecoverQuestions = new RequestDefineRecoverQuestions(input.getExtendedProperties(),input.getQuestionsList());
            // Merges a null base map with the input's custom extra headers. The result is the
            // header map used to create the network service.
            HashMap headers = securityQuestionsNoCredentialsModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseGeneric> defineCall = NetworkService.getInstance().create(headers, false)
                    .defineSecurityQuestionsNoCredentials(requestDefineRecoverQuestions);

            // Runs the call under the input's component tag, the same value now held in
            // componentTag, so the callbacks' pending-task checks refer to this request.
            securityQuestionsNoCredentialsModel.executeTask(input.getComponentTag(), defineCall, defineCallback);
        }
    }

    public void getSecurityQuestionGroup(BaseInput input) {
        if (input == null) {
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetSecurityQuestionsGroupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        } else {
            this.componentTag = input.getComponentTag();
            securityQuestionsNoCredentialsModel = new SecurityQuestionsModel(this, this);
            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            RecoverQuestionsGroupCallback groupCallback = new RecoverQuestionsGroupCallback(securityQuestionsNoCredentialsModel);
            // Built from only the input's extended properties; no question data is sent for this
            // request.
            RequestEmpty recoverQuestionsGroup = new RequestEmpty(input.getExtendedProperties());
            HashMap headers = securityQuestionsNoCredentialsModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseRecoverQuestionGroup> defineCall = NetworkService.getInstance().create(headers, false)
                    .RecoverQuestionsGroup(recoverQuestionsGroup);

            // Follows the same steps as defineRecoverQuestions, but uses the group call and a
            // RecoverQuestionsGroupCallback.
            securityQuestionsNoCredentialsModel.executeTask(input.getComponentTag(), defineCall, groupCallback);
        }
    }

    @Override
    public void onDefineSecurityQuestionsFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onDefineSecurityQuestionsFailed(error, errorObj);
    }

    @Override
    public void onDefineSecurityQuestionsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response reaches the view as a false result. Otherwise the view gets the result
        // flag from the response body.
        if (response != null) {
            getViewState().onDefineSecurityQuestionsSuccess(response.body().getResult());
        } else {
            getViewState().onDefineSecurityQuestionsSuccess(false);
        }
    }

    @Override
    public void onGetSecurityQuestionsGroupFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetSecurityQuestionsGroupFailed(error, errorObj);
    }

    @Override
    public void onGetSecurityQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // With a null response, the view receives a null group rather than a failure.
        if (response != null) {
            getViewState().onGetSecurityQuestionsGroupSuccess(response.body());
        } else {
            getViewState().onGetSecurityQuestionsGroupSuccess(null);
        }
    }
}
