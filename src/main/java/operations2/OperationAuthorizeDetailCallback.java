/*
 * Connects an authorize-detail task to an OperationsModel's OperationAuthorizeDetailListener,
 * passing on the success response, or the message and error object, unchanged. The listener field
 * is read only when the task reports. The model must therefore come from the constructor that
 * takes an OperationAuthorizeDetailListener, since every other constructor leaves that field null.
 */
package operations2;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Forwards the result to the model's operationAuthorizeDetailListener.
 */
public class OperationAuthorizeDetailCallback implements BaseModel.BaseModelInterface<ResponseOperationAuthorizeDetail> {

    /**
     * Only this model's operationAuthorizeDetailListener is used; the Call passed to onTaskSuccess
     * is ignored.
     */
    public final OperationsModel model;

    public OperationAuthorizeDetailCallback(OperationsModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        model.operationAuthorizeDetailListener.onGetOperationAuthorizeDetailFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseOperationAuthorizeDetail> call, Response<ResponseOperationAuthorizeDetail> response) {
        model.operationAuthorizeDetailListener.onGetOperationAuthorizeDetailSuccess(response);
    }
}
