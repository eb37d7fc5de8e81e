/*
 * Drives the second recovery step: it sends the user's security answers, with the alias in the
 * ITSAPP-USER header, and turns the outcome into a success or failure on the view. One
 * RecoverQuestionsModel, created on first use, is reused across calls and has this presenter as
 * its callback.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.recovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.recover.PasswordRecoveryStep2View;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.SecurityAnswer;
import com.obledor.android.core.model.network.request.passwordRecovery.recover.RequestValidateRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import passwordrecovery.RecoverQuestionsModel;
import passwordrecovery.RecoveryQuestionsAdapter;

import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;
import retrofit2.Call;
import retrofit2.Response;

@InjectViewState
public class PasswordRecoveryStep2Presenter<T extends PasswordRecoveryStep2View> extends BasePresenter<T> implements RecoverQuestionsModel.RecoverQuestionsCallback {

    private static final String TAG = "PasswordRecoveryStep2Presenter";
    private RecoverQuestionsModel passwordRecoveryStep2Model;
    /**
     * Tag of the latest request; the callbacks test pending tasks against it before hiding
     * loading.
     */
    private Integer componentTag;

    public void validateRecoverQuestions(Integer tag, String alias, List<SecurityAnswer> securityAnswer) {
        componentTag = tag;
        RequestValidateRecoverQuestions request = new RequestValidateRecoverQuestions(securityAnswer);
        if (passwordRecoveryStep2Model == null) {
            passwordRecoveryStep2Model = new RecoverQuestionsModel(this);
        }

        // Loading appears only if no task with this tag is already pending.
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }


        // Double-brace initialization builds an anonymous HashMap subclass holding the single
        // ITSAPP-USER header.
        HashMap<String, String> headers = new HashMap<String, String>() {{
            put("ITSAPP-USER", alias);
        }};

        RecoverQuestionsModel model = passwordRecoveryStep2Model;
        // A new adapter is installed on each call and passed to executeTask as the listener for
        // this request.
        model.validateQuestionsListener = new RecoveryQuestionsAdapter(model);
        Call<ResponseGeneric> call = NetworkService.getInstance().create(headers, false).validateRecoverQuestions(request);
        model.executeTask(tag, call, model.validateQuestionsListener);
    }

    @Override
    public void onValidateRecoverQuestionsFailed(String errorMsg, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onValidateRecoverQuestionsFailed(errorMsg, errorObj);

    }

    @Override
    public void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Success needs both a response and a true result flag. For example, a body whose
        // getResult() is false goes to the failure callback with an empty message and a null
        // error.
        if (result != null && result.body().getResult()) {
            getViewState().onValidateRecoverQuestionsSuccess(result.body().getResult());
        } else {
            getViewState().onValidateRecoverQuestionsFailed("", null);
        }
    }
}
