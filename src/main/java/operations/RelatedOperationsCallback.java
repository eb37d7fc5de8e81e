/*
 * Forwards the outcome of a related-operations task to the relatedOperationsListener of the given
 * OperationsModel, passing the tag and error or the full Response unchanged. The listener is read
 * on every call, so the model must come from the constructor taking a RelatedOperationsListener.
 */
package operations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;

import retrofit2.Call;
import retrofit2.Response;

public class RelatedOperationsCallback implements
        BaseModel.BaseModelInterface<ResponseGetOperations> {

    public final OperationsModel model;

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.relatedOperationsListener.onGetRelatedOperationsFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetOperations> call,
                              Response<ResponseGetOperations> response) {
        model.relatedOperationsListener.onGetRelatedOperationsSuccess(response);
    }

    public RelatedOperationsCallback(OperationsModel model) {
        this.model = model;
    }


}
