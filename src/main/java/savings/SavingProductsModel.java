/*
 * Holds the listener that receives saving products results and a public callback slot;
 * SavingProductsCallbackAdapter reads the listener field at each result and forwards success
 * responses or failure details to it.
 */
package savings;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;

import retrofit2.Response;

public class SavingProductsModel extends BaseModel {

    public SavingProductsListener listener;

    public BaseModelInterface<ResponseSavingProductsImage> callback;

    public SavingProductsModel(SavingProductsListener listener) {
        this.listener = listener;
    }

    public interface SavingProductsListener {

        void onGetSavingProductsSuccess(Response<ResponseSavingProductsImage> ret);

        void onGetSavingProductsFailed(String errorMessage, ErrorObj errorObj);
    }
}
