/*
 * Connects BaseModel.BaseModelInterface to the consent-insertion listener of a ConsentModel,
 * forwarding the failure details or the generic response unchanged.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class InsertUserConsentCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final ConsentModel consentModel;

    public InsertUserConsentCallback(ConsentModel consentModel) {
        this.consentModel = consentModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Requires a ConsentModel built with the InsertUserConsentListener constructor, because
        // both other constructors leave this field null.
        consentModel.insertUserConsentListener.onInsertUserConsentFailed(message, errorObj);

    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // Only the Response is forwarded; the Call is not used.
        consentModel.insertUserConsentListener.onInsertUserConsentSuccess(response);

    }
}
