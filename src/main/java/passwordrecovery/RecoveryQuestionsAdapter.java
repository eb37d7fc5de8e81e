/*
 * Passes BaseModel task results for a security-questions validation request to the callback of a
 * RecoverQuestionsModel, unchanged.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class RecoveryQuestionsAdapter implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final RecoverQuestionsModel model;

    public RecoveryQuestionsAdapter(RecoverQuestionsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // The model's callback is read at result time; if it is null then, this call throws a
        // NullPointerException.
        model.callback.onValidateRecoverQuestionsFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        model.callback.onValidateRecoverQuestionsSuccess(response);
    }
}
