/*
 * Passes BaseModel task results for a cart counter request to the CartCounterCallback stored on a
 * CartCounterModel, unchanged.
 */
package cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;

import retrofit2.Call;
import retrofit2.Response;

public class CartCounterAdapter implements BaseModel.BaseModelInterface<ResponseCartCounter> {
    public final CartCounterModel model;

    public CartCounterAdapter(CartCounterModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // The model's callback field is read at result time; if it is null then, this call throws
        // a NullPointerException.
        model.callback.onGetCartCounterFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseCartCounter> call, Response<ResponseCartCounter> response) {
        model.callback.onGetCartCounterSuccess(response);
    }
}
