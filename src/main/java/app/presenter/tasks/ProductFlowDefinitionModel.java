/*
 * Holds the listener that ProductFlowDefinitionCallback reports to.
 */
package app.presenter.tasks;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductFlowDefinition;

public class ProductFlowDefinitionModel extends BaseModel {

    public ProductFlowDefinitionListener listener;

    public ProductFlowDefinitionModel(ProductFlowDefinitionListener listener) {
        this.listener = listener;
    }

    public interface ProductFlowDefinitionListener {
        /**
         * Gets the parsed body, which the callback has already checked is non-null, rather than
         * the Retrofit response.
         */
        void onProductFlowDefinitionSuccess(ResponseProductFlowDefinition response);
        void onProductFlowDefinitionFailed(String message, ErrorObj error);
    }

}
