/*
 * Connects BaseModel.BaseModelInterface to the transaction-detail listener of an
 * AccountTransactionsModel, forwarding the failure message and error object, or the successful
 * response, as received.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.details.ResponseGetConsentAccountTransactionDetail;

import retrofit2.Call;
import retrofit2.Response;

public class GetConsentAccountTransactionDetailCallback implements BaseModel.BaseModelInterface<ResponseGetConsentAccountTransactionDetail> {

    public final AccountTransactionsModel transactionsModel;

    public GetConsentAccountTransactionDetailCallback(AccountTransactionsModel transactionsModel) {
        this.transactionsModel = transactionsModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Needs a model built with the GetConsentAccountTransactionDetailsListener constructor,
        // because the list constructor leaves this field null. The field is read at call time, so
        // a later assignment to it takes effect.
        transactionsModel.transactionDetailListener.onGetConsentAccountTransactionDetailsFailed(message, errorObj);

    }

    @Override
    public void onTaskSuccess(Call<ResponseGetConsentAccountTransactionDetail> call, Response<ResponseGetConsentAccountTransactionDetail> response) {
        // The Call argument is not forwarded.
        transactionsModel.transactionDetailListener.onGetConsentAccountTransactionDetailsSuccess(response);
    }
}
