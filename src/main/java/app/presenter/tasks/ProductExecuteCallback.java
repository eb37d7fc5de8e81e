/*
 * Relays the outcome of a product-execute request to the listener of a ProductExecuteModel without
 * checking it. A success passes on the whole Retrofit response, and a failure passes on the tag
 * and error object exactly as received, even when they are null.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductExecute;

import retrofit2.Call;
import retrofit2.Response;

public class ProductExecuteCallback implements BaseModel.BaseModelInterface<ResponseProductExecute> {
    /**
     * The listener is read from this model each time a result arrives, so a listener set later on
     * the model receives it.
     */
    public final ProductExecuteModel model;

    public ProductExecuteCallback(ProductExecuteModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductExecute> call, Response<ResponseProductExecute> response) {
        model.listener.onProductExecuteSuccess(response);
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        model.listener.onProductExecuteFailed(tag, errorObj);
    }
}
