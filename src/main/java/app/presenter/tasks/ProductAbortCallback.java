/*
 * Relays the outcome of a product-abort request to the listener of a ProductAbortModel without
 * checking it. A success passes on the whole Retrofit response, and a failure passes on the tag
 * and error object exactly as received, even when they are null.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductAbort;

import retrofit2.Call;
import retrofit2.Response;

public class ProductAbortCallback implements BaseModel.BaseModelInterface<ResponseProductAbort> {
    /**
     * The listener is read from this model each time a result arrives, so a listener set later on
     * the model receives it.
     */
    public final ProductAbortModel model;

    public ProductAbortCallback(ProductAbortModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductAbort> call, Response<ResponseProductAbort> response) {
        model.listener.onProductAbortSuccess(response);
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        model.listener.onProductAbortFailed(tag, errorObj);
    }
}
