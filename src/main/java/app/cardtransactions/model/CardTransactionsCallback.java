/*
 * Passes a card transactions task result to the CardTransactionsListener held by the model.
 * Failures pass on the message and the error, and successes pass on the whole Retrofit response.
 * model.listener is read on each call, so a listener assigned to the model later receives later
 * results.
 */
package app.cardtransactions.model;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cardTransactions.ResponseCardTransactions;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes the card transactions result to the listener held by the given model.
 */
public class CardTransactionsCallback implements BaseModel.BaseModelInterface<ResponseCardTransactions> {

    public final CardTransactionsModel model;

    public CardTransactionsCallback(CardTransactionsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // A null listener on the model makes this throw a NullPointerException.
        model.listener.onGetCardTransactionsFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCardTransactions> call, Response<ResponseCardTransactions> response) {
        model.listener.onGetCardTransactionsSuccess(response);
    }
}
