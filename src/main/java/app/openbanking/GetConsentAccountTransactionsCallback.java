/*
 * Connects BaseModel.BaseModelInterface to the transaction-list listener of an
 * AccountTransactionsModel, forwarding the failure message and error object, or the successful
 * response, as received.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactions;

import retrofit2.Call;
import retrofit2.Response;

public class GetConsentAccountTransactionsCallback implements BaseModel.BaseModelInterface<ResponseGetConsentAccountTransactions> {

    public final AccountTransactionsModel transactionsModel;

    public GetConsentAccountTransactionsCallback(AccountTransactionsModel transactionsModel) {
        this.transactionsModel = transactionsModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Needs a model built with the GetConsentAccountTransactionsListener constructor, because
        // the detail constructor leaves this field null. The field is read at call time, so a
        // later assignment takes effect.
        transactionsModel.transactionsListener.onGetConsentAccountTransactionsFailed(message, errorObj);

    }

    @Override
    public void onTaskSuccess(Call<ResponseGetConsentAccountTransactions> call, Response<ResponseGetConsentAccountTransactions> response) {
        // Only the Response is forwarded.
        transactionsModel.transactionsListener.onGetConsentAccountTransactionsSuccess(response);
    }
}
