/*
 * Adapts the outcome of a user transaction limits request to the limitsListener of the given
 * TransactionWorkflow, passing failure details or the full Retrofit response through unchanged.
 */
package transaction.workflow;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;

import retrofit2.Call;
import retrofit2.Response;

public class UserTransactionLimitsCallback implements BaseModel.BaseModelInterface<ResponseUserTransactionLimits> {

    public final TransactionWorkflow workflow;

    public UserTransactionLimitsCallback(TransactionWorkflow workflow) {
        this.workflow = workflow;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj problem) {
        // limitsListener is set only by the constructor taking a UserTransactionLimitsListener,
        // and it is read when this callback fires.
        this.workflow.limitsListener.onGetUserTransactionLimitsServiceFailed(errorMessage, problem);
    }

    @Override
    public void onTaskSuccess(Call<ResponseUserTransactionLimits> call, Response<ResponseUserTransactionLimits> response) {
        this.workflow.limitsListener.onGetUserTransactionLimitsServiceSuccess(response);
    }
}
