/*
 * Passes BaseModel task results for a cart transactions list request to the transactionsCallback
 * of a CartTransactionsModel, unchanged.
 */
package cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;

import retrofit2.Call;
import retrofit2.Response;

public class CartTransactionsAdapter implements BaseModel.BaseModelInterface<ResponseCartTransactions> {
    public final CartTransactionsModel model;

    public CartTransactionsAdapter(CartTransactionsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // transactionsCallback is set only by the CartTransactionsCallback constructor; on a model
        // built for details it is null, and this call throws a NullPointerException.
        model.transactionsCallback.onGetCartTransactionsFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCartTransactions> call, Response<ResponseCartTransactions> response) {
        model.transactionsCallback.onGetCartTransactionsSuccess(response);
    }
}
