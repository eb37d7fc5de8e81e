/*
 * Drives the password-recovery steps that fetch the recovery-question group and define the chosen
 * questions, and reports to a Moxy view. It creates one DefineRecoverQuestionsModel on first use
 * and reuses it for every later request, passing the whole input to the model. Both public methods
 * store the input's component tag before checking for pending tasks, so the loading indicator
 * appears only when none exist for that tag. The four listener methods hide the indicator under
 * the same check and forward results or errors to the view.
 */
package com.obledor.android.core.features.presenters.passwordRecovery.defineQuestions;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.passwordRecovery.defineQuestions.SecurityQuestionsView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import passwordrecovery.questions.DefineRecoverQuestionsModel;

import retrofit2.Response;

public class SecurityQuestionsPresenter<T extends SecurityQuestionsView> extends BasePresenter<T> implements DefineRecoverQuestionsModel.RecoverQuestionsGroupListener, DefineRecoverQuestionsModel.DefineRecoverQuestionsListener {

    private static final String TAG = SecurityQuestionsPresenter.class.getSimpleName();

    public static final int TRANSACTION_ID = 2066;

    /**
     * Created on the first request by either public method, with this presenter as both listeners,
     * and kept afterwards.
     */
    private DefineRecoverQuestionsModel securityQuestionsModel;
    private Integer componentTag;

    public SecurityQuestionsPresenter(){}

    public void defineRecoverQuestions(DefineRecoverQuestionsInput input){
        // Null input produces an invalid-input failure on the view; no model is created and no
        // loading indicator is shown.
        if (input == null){
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onDefineRecoverQuestionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
        else {
            // Stored before the check below, so the check and the later callbacks use this
            // request's tag.
            this.componentTag = input.getComponentTag();
            if (securityQuestionsModel == null)
                securityQuestionsModel = new DefineRecoverQuestionsModel(this, this);

            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            // Passes false, null and the input itself; the model's responses reach the listener
            // methods of this presenter.
            securityQuestionsModel.requestDefineRecoverQuestions(false,null,input);
        }
    }

    public void getRecoverQuestionGroup(BaseInput input){
        if (input == null){
            ErrorObj error = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetRecoverQuestionsGroupFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), error);
        }
        else {
            this.componentTag = input.getComponentTag();
            if (securityQuestionsModel == null)
                securityQuestionsModel = new DefineRecoverQuestionsModel(this, this);

            if (!BaseModel.existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }

            securityQuestionsModel.requestRecoverQuestionsGroup(false,null,input);
        }
    }

    /**
     * Hides loading only if BaseModel reports no task left for componentTag, then passes the
     * message and error object to the view unchanged.
     */
    @Override
    public void onDefineRecoverQuestionsFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onDefineRecoverQuestionsFailed(error,errorObj);
    }

    @Override
    public void onDefineRecoverQuestionsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // A null response is turned into a false result for the view. Otherwise the body's result
        // flag is passed on.
        if (response != null){
            getViewState().onDefineRecoverQuestionsSuccess(response.body().getResult());
        }else {
            getViewState().onDefineRecoverQuestionsSuccess(false);
        }
    }

    @Override
    public void onGetRecoverQuestionsGroupFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        getViewState().onGetRecoverQuestionsGroupFailed(error,errorObj);
    }

    /**
     * Forwards the response body as it is, without wrapping it in an output object, or null when
     * the response itself is null.
     */
    @Override
    public void onGetRecoverQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        if (response != null){
            getViewState().onGetRecoverQuestionsGroupSuccess(response.body());
        }else {
            getViewState().onGetRecoverQuestionsGroupSuccess(null);
        }
    }
}
