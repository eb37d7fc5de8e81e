/*
 * Stores the CartCounterCallback that CartCounterAdapter forwards cart counter results to; this
 * class starts no request and only keeps the callback given to its constructor.
 */
package cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;

import retrofit2.Response;

public class CartCounterModel extends BaseModel {

    public CartCounterCallback callback;

    public CartCounterModel(CartCounterCallback callback) {
        this.callback = callback;
    }

    public interface CartCounterCallback {
        void onGetCartCounterFailed(String error, ErrorObj errorObj);

        void onGetCartCounterSuccess(Response<ResponseCartCounter> response);
    }
}
