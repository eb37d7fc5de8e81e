/*
 * Builds and starts the request for pending processes and reports its outcome to a listener, with
 * no separate callback class. fetchPendingProcesses copies the input's fields into a request and
 * merges two sets of headers. It then creates the call through NetworkService with those headers
 * and the encryption flag, and hands the call, an inline callback and the input's component tag to
 * executeTask. The inline callback applies the same rules as the other checked callbacks: a null
 * body or a missing error object becomes a generic error.
 */
package app.presenter.tasks;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.productSubscription.RequestProductPendingProcesses;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductPendingProcess;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ProductPendingProcessesModel extends BaseModel {

    /**
     * Read by the inline callback when a result arrives, not when the request is made.
     */
    public ProductPendingProcessesListener listener;

    public ProductPendingProcessesModel(ProductPendingProcessesListener listener) {
        this.listener = listener;
    }

    /**
     * input must be non-null, since its getters are called first. customHeaders is merged with the
     * input's extra headers rather than used alone.
     */
    public void fetchPendingProcesses(ProductPendingProcessesInput input, HashMap<String, String> customHeaders, boolean customEncrypted) {
        // The argument order must match the request constructor: extended properties, product ids,
        // page size, page number, order by, order descending.
        RequestProductPendingProcesses request = new RequestProductPendingProcesses(input.getExtendedProperties(), input.getProductIds(), input.getPageSize(), input.getPageNumber(), input.getOrderBy(), input.getOrderDescending());

        // combines the given headers with the input's custom extra headers
        HashMap<String, String> newCustomHeaders = mergeMaps(customHeaders, input.getCustomExtraHeaders());

        // Creating a Retrofit Call does not send anything by itself; the call is only passed on
        // below.
        Call<ResponseProductPendingProcess> call = NetworkService.getInstance().create(newCustomHeaders, customEncrypted).getPendingProcesses(request);
        // The anonymous class refers to the outer listener field, so a listener assigned after
        // this method returns still receives the result.
        BaseModelInterface<ResponseProductPendingProcess> baseModelInterface = new BaseModelInterface<ResponseProductPendingProcess>() {
            @Override
            public void onTaskSuccess(Call<ResponseProductPendingProcess> call, Response<ResponseProductPendingProcess> response) {

                // Retrofit gives a null body for unsuccessful statuses and for empty replies, so
                // those are reported as failures.
                if (response.body() != null) {
                    listener.onProductPendingProcessSuccess(response.body());
                } else {
                    // Generic error: code ERROR_CODE_GENERIC, server-error string as message,
                    // other fields null and flag false.
                    ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductPendingProcessFailed(error.getMessage(), error);
                }
            }

            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {

                // A null error object is replaced with the generic error; the message, not the
                // tag, is passed on.
                if (errorObj != null) {
                    listener.onProductPendingProcessFailed(errorObj.getMessage(), errorObj);
                } else {
                    // Same generic error as for an empty body, so the listener never receives a
                    // null error object.
                    ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
                    listener.onProductPendingProcessFailed(error.getMessage(), error);
                }
            }
        };
        // The tag comes from the input; the inline onTaskFailed ignores whatever tag it is later
        // given.
        executeTask(input.getComponentTag(), call, baseModelInterface);
    }

    public interface ProductPendingProcessesListener {
        /**
         * Gets the parsed, non-null body rather than the Retrofit response.
         */
        void onProductPendingProcessSuccess(ResponseProductPendingProcess response);
        void onProductPendingProcessFailed(String message, ErrorObj error);
    }

}
