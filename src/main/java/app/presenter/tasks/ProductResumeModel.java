/*
 * Holds the listener that ProductResumeCallback reports resume results to.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import retrofit2.Response;

public class ProductResumeModel extends BaseModel {

    public ProductResumeListener listener;

    public ProductResumeModel(ProductResumeListener listener) {
        this.listener = listener;
    }

    public interface ProductResumeListener {
        /**
         * Gets the raw response, typed as a create response, so checking the status and a null
         * body is left to the implementer.
         */
        void onProductResumeSuccess(Response<ResponseProductCreate> response);
        /**
         * The first argument is the tag the callback was given, not a message taken from the
         * error.
         */
        void onProductResumeFailed(String message, ErrorObj error);
    }

}
