/*
 * Forwards the result of a question-group request to the groupListener of a
 * SecurityQuestionsModel, passing the raw Response on success and the message and ErrorObj on
 * failure.
 */
package passwordrecovery.questions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverQuestionsGroupCallback implements BaseModel.BaseModelInterface<ResponseRecoverQuestionGroup>{
    /**
     * The model is shared with DefineSecurityQuestionsCallback, but this class reads only
     * groupListener, and reads it when each result arrives.
     */
    public final SecurityQuestionsModel model;

    public RecoverQuestionsGroupCallback(SecurityQuestionsModel model){
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseRecoverQuestionGroup> call, Response<ResponseRecoverQuestionGroup> response) {
        // The response goes through unchecked, so the listener must handle a null body or error
        // status.
        model.groupListener.onGetSecurityQuestionsGroupSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        model.groupListener.onGetSecurityQuestionsGroupFailed(message, errorObj);
    }
}
