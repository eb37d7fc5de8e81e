/*
 * Adapts a challenge request's outcome to the ChallengeListener of the TransactionWorkflow it is
 * given, passing failures on with their message and ErrorObj and successes with the full Retrofit
 * response.
 */
package transaction.workflow;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;

import retrofit2.Call;
import retrofit2.Response;

public class BiometricChallengeCallback implements BaseModel.BaseModelInterface<ResponseChallenge> {

    public final TransactionWorkflow workflow;

    public BiometricChallengeCallback(TransactionWorkflow workflow) {
        this.workflow = workflow;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj problem) {
        // challengeListener is read when the callback fires, so the workflow must have been built
        // with the constructor that takes a ChallengeListener.
        this.workflow.challengeListener.onMatrixTokenRequiredPositionsFailed(errorMessage, problem);
    }

    @Override
    public void onTaskSuccess(Call<ResponseChallenge> call, Response<ResponseChallenge> response) {
        this.workflow.challengeListener.onMatrixTokenRequiredPositionsSuccess(response);
    }
}
