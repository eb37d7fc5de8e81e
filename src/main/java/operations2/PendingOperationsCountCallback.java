/*
 * Connects a pending-operations-count task to an OperationsModel's PendingOperationsCountListener,
 * passing on the success response, or the message and error object, unchanged. The listener field
 * is read only when the task reports. The model must therefore come from the constructor taking a
 * PendingOperationsCountListener, since every other constructor leaves that field null.
 */
package operations2;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperationsCount;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards the result to the model's pendingOperationsCountListener.
 */
public class PendingOperationsCountCallback implements BaseModel.BaseModelInterface<ResponseGetOperationsCount> {

    /**
     * Only this model's pendingOperationsCountListener is used; the Call passed to onTaskSuccess
     * is ignored.
     */
    public final OperationsModel model;

    public PendingOperationsCountCallback(OperationsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        model.pendingOperationsCountListener.onGetPendingOperationsCountFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetOperationsCount> call, Response<ResponseGetOperationsCount> response) {
        model.pendingOperationsCountListener.onGetPendingOperationsCountSuccess(response);
    }
}
