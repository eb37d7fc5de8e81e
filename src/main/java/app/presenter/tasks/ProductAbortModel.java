/*
 * Holds the listener that ProductAbortCallback reports abort results to.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;

import retrofit2.Response;

public class ProductAbortModel extends BaseModel {

    public ProductAbortListener listener;

    public ProductAbortModel(ProductAbortListener listener) {
        this.listener = listener;
    }

    public interface ProductAbortListener {
        /**
         * Gets the raw Retrofit response, not its body, so checking the status and a null body is
         * left to the implementer.
         */
        void onProductAbortSuccess(Response<ResponseProductAbort> response);
        /**
         * The first argument is the tag the callback was given, not a message taken from the
         * error.
         */
        void onProductAbortFailed(String message, ErrorObj error);
    }

}
