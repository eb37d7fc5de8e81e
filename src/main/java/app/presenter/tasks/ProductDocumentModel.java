/*
 * Carries the listeners for two document operations. Each constructor sets exactly one of them and
 * leaves the other null. A model built with a ProductDocumentListener therefore fits
 * ProductDocumentCallback, and one built with a ProductDeleteDocumentListener fits
 * ProductDeleteDocumentCallback.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;

public class ProductDocumentModel extends BaseModel {

    /**
     * Null unless the ProductDeleteDocumentListener constructor was used.
     */
    public ProductDeleteDocumentListener deleteDocumentListener;
    /**
     * Null unless the ProductDocumentListener constructor was used.
     */
    public ProductDocumentListener documentListener;

    public ProductDocumentModel(ProductDocumentListener listener) {
        this.documentListener = listener;
    }

    public ProductDocumentModel(ProductDeleteDocumentListener listener) {
        this.deleteDocumentListener = listener;
    }

    public interface ProductDocumentListener {
        /**
         * Gets the parsed, non-null body rather than the Retrofit response.
         */
        void onProductDocumentSuccess(ResponseProductDocument response);
        void onProductDocumentFailed(String message, ErrorObj error);
    }

    public interface ProductDeleteDocumentListener {
        /**
         * Both operations deliver the same ResponseProductDocument type on success.
         */
        void onProductDeleteDocumentSuccess(ResponseProductDocument response);
        void onProductDeleteDocumentFailed(String message, ErrorObj error);
    }
}
