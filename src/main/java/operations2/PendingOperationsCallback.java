/*
 * Connects a pending-operations task to an OperationsModel's PendingOperationsListener, passing on
 * the success response, or the message and error object, unchanged. The field is read only when
 * the task reports. The model must therefore have been built with a PendingOperationsListener,
 * because each other constructor leaves pendingOperationsListener null.
 */
package operations2;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards the result to the model's pendingOperationsListener.
 */
public class PendingOperationsCallback implements BaseModel.BaseModelInterface<ResponseGetOperations> {

    /**
     * Only this model's pendingOperationsListener is used; the Call passed to onTaskSuccess is
     * ignored.
     */
    public final OperationsModel model;

    public PendingOperationsCallback(OperationsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        model.pendingOperationsListener.onGetPendingOperationsFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetOperations> call, Response<ResponseGetOperations> response) {
        model.pendingOperationsListener.onGetPendingOperationsSuccess(response);
    }
}
