/*
 * Drives three security-question flows through DefineRecoverQuestionsModel and forwards each
 * result to a DefineSecurityQuestionsView. defineRecoverQuestions sends the questions with
 * credential headers, defineRecoverQuestionsWithoutCredentials sends them with no extra headers,
 * and getRecoverQuestionGroup fetches question groups. Each entry point stores the input's
 * component tag, builds a fresh model bound to this presenter in the matching listener role, and
 * shows loading if no task is pending for that tag. The model's callbacks hide loading under the
 * same rule and pass the view either a message with its ErrorObj or an output object wrapping the
 * response body. The two map builders keep no state.
 */
package com.obledor.android.core.features.presenters.defineSecurityQuestions;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.defineSecurityQuestions.DefineSecurityQuestionsView;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;
import com.obledor.android.core.model.output.defineSecurityQuestions.DefineSecurityQuestionsOutput;
import com.obledor.android.core.model.output.defineSecurityQuestions.RecoverQuestionGroupOutput;
import com.obledor.android.core.security.FetchSecretTask;

import passwordrecovery.questions.DefineRecoverQuestionsModel;

import java.util.HashMap;

import retrofit2.Response;

public class DefineSecurityQuestionsPresenter<T extends DefineSecurityQuestionsView> extends BasePresenter<T> implements DefineRecoverQuestionsModel.DefineRecoverQuestionsListener, DefineRecoverQuestionsModel.RecoverQuestionsGroupListener {

    public static final int TRANSACTION_ID = 2066;

    /**
     * Tag of the most recent request from any of the three flows. Every callback checks pending
     * tasks against this single value, so starting another flow replaces the tag that an earlier
     * flow's callback will use.
     */
    private int componentTag;

    /**
     * Builds a one-entry map whose "Questions" value is the size of the input's question list; for
     * example, three questions give {"Questions"="3"}. Both the input and its list must be
     * non-null.
     */
    public HashMap<String, String> buildHashMapForTransactionAuthentication(DefineRecoverQuestionsInput input) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Questions", String.valueOf(input.getQuestionsList().size()));
        return hashMap;
    }

    /**
     * Returns a new map on every call, holding the single entry "1" to "Answers", so a caller can
     * change it without affecting later calls.
     */
    public HashMap<String, String> getHashMapForSmsToken() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("1", "Answers");
        return hashMap;
    }

    public void defineRecoverQuestions(final DefineRecoverQuestionsInput input) {
        // A null input fails at once through onDefineRecoverQuestionsFailed with the invalid-input
        // error code, and nothing is sent.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            ((DefineSecurityQuestionsView) getViewState()).onDefineRecoverQuestionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        // The cast chooses the DefineRecoverQuestionsListener role for the model, because this
        // presenter implements both listener interfaces.
        DefineRecoverQuestionsModel defineRecoverQuestionsModel = new DefineRecoverQuestionsModel((DefineRecoverQuestionsModel.DefineRecoverQuestionsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DefineSecurityQuestionsView) getViewState()).showLoading();
        }
        // The headers are built in an anonymous HashMap subclass whose initializer runs at
        // construction, so the credential type and token are read from the input before the
        // request starts.
        defineRecoverQuestionsModel.requestDefineRecoverQuestions(false, new HashMap<String, String>() {
            {
                put("OBLEDOR-ACCESSCODETYPE", input.getCredentialType());
                // The token goes through FetchSecretTask.encryptPasswordInteractionID, and the
                // result is trimmed before it is set as the header value.
                put("ITSAPP-TOKEN", FetchSecretTask.encryptPasswordInteractionID(input.getTokenValue()).trim());
            }
        }, input);
    }

    public void defineRecoverQuestionsWithoutCredentials(DefineRecoverQuestionsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            ((DefineSecurityQuestionsView) getViewState()).onDefineRecoverQuestionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = input.getComponentTag();

        DefineRecoverQuestionsModel defineRecoverQuestionsModel = new DefineRecoverQuestionsModel((DefineRecoverQuestionsModel.DefineRecoverQuestionsListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DefineSecurityQuestionsView) getViewState()).showLoading();
        }
        // Passing null headers is the only difference from defineRecoverQuestions: the same model
        // call runs without the credential type or token.
        defineRecoverQuestionsModel.requestDefineRecoverQuestions(false, null, input);
    }

    /**
     * The input must be non-null, because its component tag is read first. Results come back
     * through the RecoverQuestionsGroupListener callbacks.
     */
    public void getRecoverQuestionGroup(BaseTransactionInput input) {
        componentTag = input.getComponentTag();

        DefineRecoverQuestionsModel defineRecoverQuestionsModel = new DefineRecoverQuestionsModel((DefineRecoverQuestionsModel.RecoverQuestionsGroupListener) this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DefineSecurityQuestionsView) getViewState()).showLoading();
        }
        defineRecoverQuestionsModel.requestRecoverQuestionsGroup(false, null, input);
    }


    @Override
    public void onDefineRecoverQuestionsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DefineSecurityQuestionsView) getViewState()).hideLoading();
        }
        ((DefineSecurityQuestionsView) getViewState()).onDefineRecoverQuestionsFailed(message, errorObj);
    }

    @Override
    public void onDefineRecoverQuestionsSuccess(Response<ResponseGeneric> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DefineSecurityQuestionsView) getViewState()).hideLoading();
        }
        // The body is wrapped in DefineSecurityQuestionsOutput. A null response still counts as a
        // success and reaches the view as null.
        if (response != null) {
            DefineSecurityQuestionsOutput output = new DefineSecurityQuestionsOutput(response.body());
            ((DefineSecurityQuestionsView) getViewState()).onDefineRecoverQuestionsSuccess(output);
        } else {
            ((DefineSecurityQuestionsView) getViewState()).onDefineRecoverQuestionsSuccess(null);
        }
    }

    @Override
    public void onGetRecoverQuestionsGroupFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DefineSecurityQuestionsView) getViewState()).hideLoading();
        }
        ((DefineSecurityQuestionsView) getViewState()).onGetRecoverQuestionsGroupFailed(message, errorObj);
    }

    @Override
    public void onGetRecoverQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            ((DefineSecurityQuestionsView) getViewState()).hideLoading();
        }
        // This mirrors the define flow: the body is wrapped in RecoverQuestionGroupOutput, and a
        // null response is sent to the view as a null success.
        if (response != null) {
            RecoverQuestionGroupOutput output = new RecoverQuestionGroupOutput(response.body());
            ((DefineSecurityQuestionsView) getViewState()).onGetRecoverQuestionsGroupSuccess(output);
        } else {
            ((DefineSecurityQuestionsView) getViewState()).onGetRecoverQuestionsGroupSuccess(null);
        }
    }
}
