/*
 * Forwards a loan-transactions result to the transactionsListener of the GardaTraModel it wraps.
 * The listener is read from the model when each result arrives.
 */
package gardatra;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

public class LoansTransactionsCallback implements BaseModel.BaseModelInterface<ResponseGenericTransactions> {

    public final GardaTraModel model;

    public LoansTransactionsCallback(GardaTraModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // Only a model built with the LoansTransactionsListener constructor has this listener;
        // with any other, it is null and both calls throw.
        model.transactionsListener.onLoansAccountTransactionsFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
            model.transactionsListener.onLoansAccountTransactionsSuccess(response);
    }
}
