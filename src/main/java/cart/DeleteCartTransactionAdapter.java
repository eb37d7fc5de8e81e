/*
 * Passes BaseModel task results for a delete-cart-transaction request to the callback stored on a
 * DeleteCartTransactionModel, unchanged. Its success type is ResponseCartProcess, the same type
 * checkout returns.
 */
package cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteCartTransactionAdapter implements BaseModel.BaseModelInterface<ResponseCartProcess> {
    public final DeleteCartTransactionModel model;

    public DeleteCartTransactionAdapter(DeleteCartTransactionModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // The model's callback is read at result time; a null callback here causes a
        // NullPointerException.
        model.callback.onDeleteCartTransactionFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCartProcess> call, Response<ResponseCartProcess> response) {
        model.callback.onDeleteCartTransactionSuccess(response);
    }
}
