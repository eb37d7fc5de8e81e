/*
 * Looks up the model's listener field at each callback, so a listener replaced on the model after
 * this adapter is built still receives the result; the model and its listener must be non-null by
 * then.
 */
package savings;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards the saving products request results to the model's listener.
 */
public class SavingProductsCallbackAdapter implements BaseModel.BaseModelInterface<ResponseSavingProductsImage> {

    /**
     * Fixed at construction; it is the adapter's only state.
     */
    public final SavingProductsModel model;

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        model.listener.onGetSavingProductsFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseSavingProductsImage> call, Response<ResponseSavingProductsImage> response) {
        model.listener.onGetSavingProductsSuccess(response);
    }

    public SavingProductsCallbackAdapter(SavingProductsModel model) {
        this.model = model;
    }
}
