/*
 * Turns the result of a flow-definition request into calls on the listener of a
 * ProductFlowDefinitionModel. A success with a body passes the parsed body on. A response with an
 * empty body, and a failure without an error object, are both reported as failures with a generic
 * error whose text comes from the app's string resources. When an error object is present, its own
 * message is sent and the tag is dropped.
 */
package app.presenter.tasks;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductFlowDefinition;

import retrofit2.Call;
import retrofit2.Response;

public class ProductFlowDefinitionCallback implements BaseModel.BaseModelInterface<ResponseProductFlowDefinition> {
    public final ProductFlowDefinitionModel model;

    public ProductFlowDefinitionCallback(ProductFlowDefinitionModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductFlowDefinition> call, Response<ResponseProductFlowDefinition> response) {

        // Retrofit gives a null body for unsuccessful statuses and for empty replies, so those are
        // reported as failures.
        if (response.body() != null) {
            model.listener.onProductFlowDefinitionSuccess(response.body());
        } else {
            // Generic error: code ERROR_CODE_GENERIC, server-error string as message, other fields
            // null and flag false.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.listener.onProductFlowDefinitionFailed(error.getMessage(), error);
        }
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {

        if (errorObj != null) {
            model.listener.onProductFlowDefinitionFailed(errorObj.getMessage(), errorObj);
        } else {
            // Same generic error as for an empty body, so the listener never receives a null error
            // object.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.listener.onProductFlowDefinitionFailed(error.getMessage(), error);
        }
    }
}
