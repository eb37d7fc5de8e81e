/*
 * Holds the listener that ProductListProductsCallback reports to.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductListProducts;

import retrofit2.Response;

public class ProductListProductsModel extends BaseModel {

    public ProductListProductsListener listener;

    public ProductListProductsModel(ProductListProductsListener listener) {
        this.listener = listener;
    }

    public interface ProductListProductsListener {
        /**
         * Gets the whole Response. The callback only calls this when the body is non-null.
         */
        void onProductListProductsSuccess(Response<ResponseProductListProducts> response);
        void onProductListProductsFailed(String message, ErrorObj error);
    }

}
