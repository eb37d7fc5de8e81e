/*
 * Turns a transaction-configuration response into a yes/no signal for the given
 * TransactionWorkflow. Failures go to its configListener, and on success the listener learns only
 * whether the workflow's transactionId is among the returned items.
 */
package transaction.workflow;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionConfigurationCallback implements BaseModel.BaseModelInterface<ResponseAllTransactionConfiguration> {

    public final TransactionWorkflow workflow;

    public TransactionConfigurationCallback(TransactionWorkflow workflow) {
        this.workflow = workflow;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj problem) {
        this.workflow.configListener.onTransactionConfigurationFailed(errorMessage, problem);
    }

    @Override
    public void onTaskSuccess(Call<ResponseAllTransactionConfiguration> call, Response<ResponseAllTransactionConfiguration> response) {
        // For example, with workflow.transactionId 7 and items holding ids 3 and 7, this takes the
        // available branch; a null body or an empty item list takes the other.
        if (TransactionWorkflow.hasTransactionId(this.workflow, response.body())) {
            this.workflow.configListener.onTransactionIdAvailable();
        } else {
            this.workflow.configListener.onTransactionIdNotAvailable();
        }
    }
}
