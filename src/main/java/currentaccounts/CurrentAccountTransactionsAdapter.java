/*
 * Forwards the result of a current account transactions request to the transactions callback of
 * the wrapped model. Failures pass on the message and error object unchanged, and on success the
 * call object is dropped. It relies on the model having been built with a transactions callback,
 * as the other constructors leave that field null.
 */
package currentaccounts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;

import retrofit2.Call;
import retrofit2.Response;

public class CurrentAccountTransactionsAdapter implements BaseModel.BaseModelInterface<ResponseGenericTransactions> {

    public final CurrentAccountsModel model;

    public CurrentAccountTransactionsAdapter(CurrentAccountsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String e, ErrorObj errorObj) {
        model.transactionsCallback.onCurrentAccountTransactionsFailed(e, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
        model.transactionsCallback.onCurrentAccountTransactionsSuccess(response);
    }
}
