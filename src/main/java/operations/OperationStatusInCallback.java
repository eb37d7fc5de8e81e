/*
 * Forwards the outcome of an operation-status task to the operationStatusInListener of the given
 * OperationsModel, passing the tag and error or the full Response unchanged. The listener is read
 * on every call, so the model must come from the constructor taking an OperationStatusInListener.
 */
package operations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationStatusIn;

import retrofit2.Call;
import retrofit2.Response;

public class OperationStatusInCallback implements
        BaseModel.BaseModelInterface<ResponseOperationStatusIn> {

    public final OperationsModel model;

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.operationStatusInListener.onGetOperationStatusInFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseOperationStatusIn> call,
                              Response<ResponseOperationStatusIn> response) {
        model.operationStatusInListener.onGetOperationStatusInSuccess(response);
    }

    public OperationStatusInCallback(OperationsModel model) {
        this.model = model;
    }


}
