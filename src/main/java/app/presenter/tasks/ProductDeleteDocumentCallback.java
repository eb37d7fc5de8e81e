/*
 * Turns the result of a document-deletion request into calls on the deleteDocumentListener of a
 * ProductDocumentModel. A success with a body passes the parsed body on. A response with an empty
 * body, and a failure without an error object, are both reported as failures with a generic error
 * whose text comes from the app's string resources. The model must have been built with the
 * delete-listener constructor, because the other constructor leaves this listener null.
 */
package app.presenter.tasks;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.productSubscription.ResponseProductDocument;

import retrofit2.Call;
import retrofit2.Response;

public class ProductDeleteDocumentCallback implements BaseModel.BaseModelInterface<ResponseProductDocument> {
    public final ProductDocumentModel model;

    public ProductDeleteDocumentCallback(ProductDocumentModel model) {
        this.model = model;
    }

    @Override
    public void onTaskSuccess(Call<ResponseProductDocument> call, Response<ResponseProductDocument> response) {

        // Retrofit gives a null body for unsuccessful statuses and for empty replies, so those end
        // up on the failure path even though the task reported success.
        if (response.body() != null) {
            model.deleteDocumentListener.onProductDeleteDocumentSuccess(response.body());
        } else {
            // Generic error: code ERROR_CODE_GENERIC, text from
            // error_generic_server_error_message, the other fields null and the flag false. The
            // same text is also sent as the listener's first argument.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.deleteDocumentListener.onProductDeleteDocumentFailed(error.getMessage(), error);
        }
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {

        // Substitutes a generic error when none is given; the error's message, not the tag, is
        // passed on.
        if (errorObj != null) {
            model.deleteDocumentListener.onProductDeleteDocumentFailed(errorObj.getMessage(), errorObj);
        } else {
            // Built the same way as for an empty body, so the listener sees one failure shape
            // whatever went wrong.
            ErrorObj error = new ErrorObj(BaseModel.ERROR_CODE_GENERIC, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            model.deleteDocumentListener.onProductDeleteDocumentFailed(error.getMessage(), error);
        }
    }
}
