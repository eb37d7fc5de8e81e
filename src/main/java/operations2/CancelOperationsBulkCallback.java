/*
 * Connects a bulk-cancel task to an OperationsModel's CancelOperationsBulkListener, passing on the
 * success response, or the message and error object, unchanged. The listener is read from the
 * model when the task reports. The model must therefore come from the constructor that takes a
 * CancelOperationsBulkListener, or that field is null when it is read.
 */
package operations2;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards the result to the model's cancelOperationsBulkListener.
 */
public class CancelOperationsBulkCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * Only this model's cancelOperationsBulkListener is used; the Call passed to onTaskSuccess is
     * ignored.
     */
    public final OperationsModel model;

    public CancelOperationsBulkCallback(OperationsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        model.cancelOperationsBulkListener.onCancelOperationsBulkFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        model.cancelOperationsBulkListener.onCancelOperationsBulkSuccess(response);
    }
}
