/*
 * Forwards the result of a define-security-questions request to the defineListener of a
 * SecurityQuestionsModel, passing the whole Response on success and the message and ErrorObj on
 * failure.
 */
package passwordrecovery.questions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class DefineSecurityQuestionsCallback implements BaseModel.BaseModelInterface<ResponseGeneric>{
    /**
     * defineListener is read from this model when each result arrives, so it must be non-null
     * then.
     */
    public final SecurityQuestionsModel model;

    public DefineSecurityQuestionsCallback(SecurityQuestionsModel model){
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // The Response is not inspected here; the listener must check the status and body.
        model.defineListener.onDefineSecurityQuestionsSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        model.defineListener.onDefineSecurityQuestionsFailed(message, errorObj);
    }
}
