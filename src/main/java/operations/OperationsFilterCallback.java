/*
 * Forwards the outcome of an operations filter task, a ResponseOperationsList, to the
 * operationsFilterListener of the given OperationsModel, passing tag and error or the Response
 * unchanged. The model must come from the constructor taking an OperationsFilterListener.
 */
package operations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsList;

import retrofit2.Call;
import retrofit2.Response;

public class OperationsFilterCallback implements
        BaseModel.BaseModelInterface<ResponseOperationsList> {

    public final OperationsModel model;

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.operationsFilterListener.onGetOperationsFilterFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseOperationsList> call,
                              Response<ResponseOperationsList> response) {
        model.operationsFilterListener.onGetOperationsFilterSuccess(response);
    }

    public OperationsFilterCallback(OperationsModel model) {
        this.model = model;
    }


}
