/*
 * Turns the result of a get-document request into calls on the listener of a
 * ProductGetDocumentModel. A success with a body is passed on, but as the whole Retrofit response
 * rather than the body alone. An empty body, or a failure without an error object, is reported
 * with a generic error from the app's string resources.
 */
package app.presenter.tasks;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductGetDocument;

import retrofit2.Call;
import retrofit2.Response;

public class ProductGetDocumentCallback implements BaseModel.BaseModelInterface<ResponseProductGetDocument> {
    public final ProductGetDocumentModel model;

    public ProductGetDocumentCallback(ProductGetDocumentModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductGetDocument> call, Response<ResponseProductGetDocument> response) {

        // The body is only checked here; the listener still receives the Response and must call
        // body() itself, which is non-null on this path.
        if (response.body() != null) {
            model.listener.onProductGetDocumentSuccess(response);
        } else {
            // Generic error: code ERROR_CODE_GENERIC, server-error string as message, other fields
            // null and flag false.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.listener.onProductGetDocumentFailed(error.getMessage(), error);
        }
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {

        if (errorObj != null) {
            model.listener.onProductGetDocumentFailed(errorObj.getMessage(), errorObj);
        } else {
            // Same generic error as for an empty body, so the listener never receives a null error
            // object.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.listener.onProductGetDocumentFailed(error.getMessage(), error);
        }
    }
}
