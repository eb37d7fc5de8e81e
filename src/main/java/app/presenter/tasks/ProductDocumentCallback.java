/*
 * Turns the result of a document request into calls on the documentListener of a
 * ProductDocumentModel. A success with a body passes the parsed body on. A response with an empty
 * body, and a failure without an error object, are both reported as failures with a generic error
 * taken from the app's string resources. The model must have been built with the
 * ProductDocumentListener constructor, because the other constructor leaves this listener null.
 */
package app.presenter.tasks;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;

import retrofit2.Call;
import retrofit2.Response;

public class ProductDocumentCallback implements BaseModel.BaseModelInterface<ResponseProductDocument> {
    public final ProductDocumentModel model;

    public ProductDocumentCallback(ProductDocumentModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductDocument> call, Response<ResponseProductDocument> response) {

        // Retrofit gives a null body for unsuccessful statuses and for empty replies, so those are
        // reported as failures rather than successes.
        if (response.body() != null) {
            model.documentListener.onProductDocumentSuccess(response.body());
        } else {
            // Generic error: code ERROR_CODE_GENERIC with the server-error string as its message;
            // that message is also the listener's first argument.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.documentListener.onProductDocumentFailed(error.getMessage(), error);
        }
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {

        if (errorObj != null) {
            // The error's message is passed on, not the original tag.
            model.documentListener.onProductDocumentFailed(errorObj.getMessage(), errorObj);
        } else {
            // Same generic error as for an empty body, so the listener never receives a null error
            // object from this class.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.documentListener.onProductDocumentFailed(error.getMessage(), error);
        }
    }
}
