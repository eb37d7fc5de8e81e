/*
 * Relays the result of a ResponseGeneric consent update to UpdateConsentsListener; apart from the
 * listener it mirrors InsertConsentsCallback, as both share the response type.
 */
package app.consents;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateConsentsCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * The model must come from the UpdateConsentsListener constructor, the only one that sets
     * updateConsentsListener.
     */
    public final ConsentsModel consentsModel;

    public UpdateConsentsCallback(ConsentsModel consentsModel) {
        this.consentsModel = consentsModel;
    }

    @Override
    public void onTaskFailed(String responseMessage, ErrorObj error) {
        consentsModel.updateConsentsListener.onUpdateConsentsFailed(responseMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        consentsModel.updateConsentsListener.onUpdateConsentsSuccess(response);
    }
}
