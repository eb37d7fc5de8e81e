/*
 * Stores the DeleteCartTransactionCallback that DeleteCartTransactionAdapter forwards delete
 * results to. It starts no request itself and keeps only the callback passed to its constructor.
 */
package cart;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;

import retrofit2.Response;

public class DeleteCartTransactionModel extends BaseModel {

    public DeleteCartTransactionCallback callback;

    public DeleteCartTransactionModel(DeleteCartTransactionCallback callback) {
        this.callback = callback;
    }

    public interface DeleteCartTransactionCallback {
        void onDeleteCartTransactionSuccess(Response<ResponseCartProcess> response);

        void onDeleteCartTransactionFailed(String error, ErrorObj errorObj);
    }
}
