/*
 * Relays the outcome of a product-resume request to the listener of a ProductResumeModel without
 * checking it. The response is typed as ResponseProductCreate. A success passes on the whole
 * Retrofit response, and a failure passes on the tag and error object exactly as received, even
 * when they are null.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductCreate;

import retrofit2.Call;
import retrofit2.Response;

public class ProductResumeCallback implements BaseModel.BaseModelInterface<ResponseProductCreate> {
    /**
     * The listener is read from this model each time a result arrives, so a listener set later on
     * the model receives it.
     */
    public final ProductResumeModel model;

    public ProductResumeCallback(ProductResumeModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductCreate> call, Response<ResponseProductCreate> response) {
        model.listener.onProductResumeSuccess(response);
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        model.listener.onProductResumeFailed(tag, errorObj);
    }
}
