/*
 * Passes BaseModel task results for a security-questions validation request to the
 * validateQuestionsCallback of a PasswordRecoveryModel, unchanged.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateQuestionsAdapter implements BaseModel.BaseModelInterface<ResponseGeneric> {
    public final PasswordRecoveryModel model;

    public ValidateQuestionsAdapter(PasswordRecoveryModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // validateQuestionsCallback is read at result time; a model constructed with null for it
        // throws a NullPointerException here.
        model.validateQuestionsCallback.onValidateRecoverQuestionsFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        model.validateQuestionsCallback.onValidateRecoverQuestionsSuccess(response);
    }
}
