/*
 * Connects BaseModel.BaseModelInterface to the deletion listener of a DeleteConsentModel,
 * forwarding either the failure message with its error object or the successful response,
 * unchanged.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteConsentsCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final DeleteConsentModel deleteConsentModel;

    public DeleteConsentsCallback(DeleteConsentModel deleteConsentModel) {
        this.deleteConsentModel = deleteConsentModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // The listener is looked up through the model on each call, so reassigning the model's
        // public field redirects later results.
        deleteConsentModel.deleteConsentsListener.onDeleteConsentsFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // The Call is ignored, and only the Response is passed on.
        deleteConsentModel.deleteConsentsListener.onDeleteConsentsSuccess(response);
    }
}
