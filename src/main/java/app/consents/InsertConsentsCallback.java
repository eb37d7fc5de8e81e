/*
 * Relays BaseModel's success or failure for a ResponseGeneric consent insert to the model's
 * InsertConsentsListener, keeping the Response and dropping the Call.
 */
package app.consents;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class InsertConsentsCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * Needs a model created through the InsertConsentsListener constructor; with any other, the
     * listener field read here is null.
     */
    public final ConsentsModel consentsModel;

    public InsertConsentsCallback(ConsentsModel consentsModel) {
        this.consentsModel = consentsModel;
    }

    @Override
    public void onTaskFailed(String responseMessage, ErrorObj error) {
        consentsModel.insertConsentsListener.onInsertConsentsFailed(responseMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        consentsModel.insertConsentsListener.onInsertConsentsSuccess(response);
    }
}
