/*
 * Holds the listener that ProductCreateCallback reports creation results to.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import retrofit2.Response;

public class ProductCreateModel extends BaseModel {

    public ProductCreateListener listener;

    public ProductCreateModel(ProductCreateListener listener) {
        this.listener = listener;
    }

    public interface ProductCreateListener {
        /**
         * Gets the raw Retrofit response, not its body, so checking the status and a null body is
         * left to the implementer.
         */
        void onProductCreateSuccess(Response<ResponseProductCreate> response);
        /**
         * The first argument is the tag the callback was given, not a message taken from the
         * error.
         */
        void onProductCreateFailed(String message, ErrorObj error);
    }

}
