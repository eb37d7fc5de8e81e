/*
 * Forwards the outcome of a last-operations task to the lastOperationsListener of the given
 * OperationsModel, passing the tag and error or the full Response unchanged. The listener is read
 * from the model on every call, so the model must come from the constructor taking a
 * LastOperationsListener.
 */
package operations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseLastOperations;

import retrofit2.Call;
import retrofit2.Response;

public class LastOperationsCallback implements BaseModel.BaseModelInterface<ResponseLastOperations> {

    public final OperationsModel model;

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.lastOperationsListener.onGetLastOperationsFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseLastOperations> call,
                              Response<ResponseLastOperations> response) {
        model.lastOperationsListener.onGetLastOperationsSuccess(response);
    }

    public LastOperationsCallback(OperationsModel model) {
        this.model = model;
    }


}
