/*
 * Holds the listener that ProductExecuteCallback reports execution results to.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;

import retrofit2.Response;

public class ProductExecuteModel extends BaseModel {

    public ProductExecuteListener listener;

    public ProductExecuteModel(ProductExecuteListener listener) {
        this.listener = listener;
    }

    public interface ProductExecuteListener {
        /**
         * Gets the raw Retrofit response, not its body, so checking the status and a null body is
         * left to the implementer.
         */
        void onProductExecuteSuccess(Response<ResponseProductExecute> response);
        /**
         * The first argument is the tag the callback was given, not a message taken from the
         * error.
         */
        void onProductExecuteFailed(String message, ErrorObj error);
    }

}
