/*
 * Passes BaseModel task results for a cart transaction detail request to the detailCallback of a
 * CartTransactionsModel, unchanged.
 */
package cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactionDetail;

import retrofit2.Call;
import retrofit2.Response;

public class CartTransactionDetailAdapter implements BaseModel.BaseModelInterface<ResponseCartTransactionDetail> {
    public final CartTransactionsModel model;

    public CartTransactionDetailAdapter(CartTransactionsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // detailCallback is set only by the CartTransactionDetailCallback constructor; on a model
        // built with the other constructor it is null, and this call throws a
        // NullPointerException.
        model.detailCallback.onGetCartTransactionDetailsFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCartTransactionDetail> call, Response<ResponseCartTransactionDetail> response) {
        model.detailCallback.onGetCartTransactionDetailsSuccess(response);
    }
}
