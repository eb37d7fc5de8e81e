/*
 * Relays the outcome of a product-create request to the listener of a ProductCreateModel without
 * checking it. A success passes on the whole Retrofit response, and a failure passes on the tag
 * and error object exactly as received, even when they are null.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import retrofit2.Call;
import retrofit2.Response;

public class ProductCreateCallback implements BaseModel.BaseModelInterface<ResponseProductCreate> {
    /**
     * The listener is read from this model each time a result arrives, so a listener set later on
     * the model receives it.
     */
    public final ProductCreateModel model;

    public ProductCreateCallback(ProductCreateModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductCreate> call, Response<ResponseProductCreate> response) {
        model.listener.onProductCreateSuccess(response);
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        model.listener.onProductCreateFailed(tag, errorObj);
    }
}
