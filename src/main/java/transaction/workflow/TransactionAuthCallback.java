/*
 * Adapts the outcome of a transaction authentication request to the authListener of the given
 * TransactionWorkflow, forwarding the failure details or the full Retrofit response unchanged.
 */
package transaction.workflow;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseTransactionAuthenticationService;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionAuthCallback implements BaseModel.BaseModelInterface<ResponseTransactionAuthenticationService> {

    public final TransactionWorkflow workflow;

    public TransactionAuthCallback(TransactionWorkflow workflow) {
        this.workflow = workflow;
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj problem) {
        // authListener is set only by the TransactionWorkflow constructor taking a
        // TransactionAuthListener, and it is read at callback time rather than when this object is
        // created.
        this.workflow.authListener.onTransactionAuthenticationServiceFailed(errorMessage, problem);
    }

    @Override
    public void onTaskSuccess(Call<ResponseTransactionAuthenticationService> call, Response<ResponseTransactionAuthenticationService> response) {
        this.workflow.authListener.onTransactionAuthenticationServiceSuccess(response);
    }
}
