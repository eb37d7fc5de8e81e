/*
 * Sends a cart checkout request and reports its outcome to a CartCheckoutCallback. checkout wraps
 * the callback in a per-call handler, builds a RequestCartProcess from the presenter input, merges
 * the headers, creates the call through the NetworkService singleton and passes it to BaseModel's
 * executeTask, which later calls the handler's success or failure method.
 */
package cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.cart.CartCheckoutPresenterInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.cart.RequestCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CartCheckoutModel extends BaseModel {

    /**
     * Read when a result arrives, not when checkout runs, so reassigning it while a request is
     * pending sends that result to the new callback.
     */
    public CartCheckoutCallback callback;

    public CartCheckoutModel(CartCheckoutCallback callback) {
        this.callback = callback;
    }

    public void checkout(boolean isEncrypted, HashMap<String, String> extraHeaders, CartCheckoutPresenterInput cartCheckoutPresenterInput) {
        // A fresh handler per checkout; it passes the full Response or the error text and ErrorObj
        // on without inspecting them.
        BaseModelInterface<ResponseCartProcess> responseHandler = new BaseModelInterface<ResponseCartProcess>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                CartCheckoutModel.this.callback.onCartCheckoutFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseCartProcess> call, Response<ResponseCartProcess> response) {
                CartCheckoutModel.this.callback.onCartCheckoutSuccess(response);
            }
        };

        RequestCartProcess requestCartProcess = new RequestCartProcess(cartCheckoutPresenterInput.getExtendedProperties(), cartCheckoutPresenterInput.getCartTransaction());
        // request headers built from the given headers and the input's custom headers
        HashMap<String, String> requestHeaders = mergeMaps(extraHeaders, cartCheckoutPresenterInput.getCustomExtraHeaders());
        // The encryption flag and merged headers go into the service created here, so they apply
        // to this call only.
        Call<ResponseCartProcess> call = NetworkService.getInstance().create(requestHeaders, isEncrypted).cartCheckout(requestCartProcess);

        executeTask(cartCheckoutPresenterInput.getComponentTag(), call, responseHandler);
    }

    public interface CartCheckoutCallback {
        void onCartCheckoutSuccess(Response<ResponseCartProcess> response);

        void onCartCheckoutFailed(String error, ErrorObj errorObj);
    }
}
