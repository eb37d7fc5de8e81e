/*
 * Holds the listener that ProductGetDocumentCallback reports to.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;

import retrofit2.Response;

public class ProductGetDocumentModel extends BaseModel {

    public ProductGetDocumentListener listener;

    public ProductGetDocumentModel(ProductGetDocumentListener listener) {
        this.listener = listener;
    }

    public interface ProductGetDocumentListener {
        /**
         * Gets the whole Response. The callback only calls this when the body is non-null.
         */
        void onProductGetDocumentSuccess(Response<ResponseProductGetDocument> response);
        void onProductGetDocumentFailed(String message, ErrorObj error);
    }

}
