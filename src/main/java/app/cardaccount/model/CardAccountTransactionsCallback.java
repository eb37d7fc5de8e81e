/*
 * Adapts the task runner's callback interface to the transactions listener held by a
 * CardAccountDetailsModel. It forwards the failure tag and error, or the successful Response,
 * unchanged. The listener is looked up on the model at each call, so the model must come from the
 * two-argument constructor, since the other constructor leaves that field null.
 */
package app.cardaccount.model;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

public class CardAccountTransactionsCallback implements
        BaseModel.BaseModelInterface<ResponseGenericTransactions> {

    public final CardAccountDetailsModel model;


    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.cardAccountTransactionsListener.onGetCardAccountTransactionsFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransactions> call,
                              Response<ResponseGenericTransactions> response) {
        model.cardAccountTransactionsListener.onGetCardAccountTransactionsSuccess(response);
    }

    public CardAccountTransactionsCallback(CardAccountDetailsModel model) {
        this.model = model;
    }
}
