/*
 * Forwards the outcome of an operations-creators task to the operationsCreatorsListener of a
 * CorporateGroupsModel, passing the tag and error or the whole Response unchanged. The field is
 * read on every callback, so the model must come from the constructor taking an
 * OperationsCreatorsListener; the other constructor leaves it null.
 */
package operations;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.ResponseOperationsCreators;

import retrofit2.Call;
import retrofit2.Response;

public class OperationsCreatorsCallback implements
        BaseModel.BaseModelInterface<ResponseOperationsCreators> {

    public final CorporateGroupsModel model;

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.operationsCreatorsListener.onGetOperationsCreatorsFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseOperationsCreators> call,
                              Response<ResponseOperationsCreators> response) {
        model.operationsCreatorsListener.onGetOperationsCreatorsSuccess(response);
    }

    public OperationsCreatorsCallback(CorporateGroupsModel model) {
        this.model = model;
    }

}
