/*
 * Connects BaseModel.BaseModelInterface to the consent-status listener of a ConsentModel, passing
 * the failure message with its error object, or the response, through unchanged.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetConsentStatus;

import retrofit2.Call;
import retrofit2.Response;

public class GetConsentStatusCallback implements BaseModel.BaseModelInterface<ResponseGetConsentStatus> {

    public final ConsentModel consentModel;

    public GetConsentStatusCallback(ConsentModel consentModel) {
        this.consentModel = consentModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Requires a ConsentModel built with the GetConsentStatusListener constructor, because
        // both other constructors leave this field null.
        consentModel.consentStatusListener.onGetConsentStatusFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetConsentStatus> call, Response<ResponseGetConsentStatus> response) {
        // The Call is dropped, and only the Response is forwarded.
        consentModel.consentStatusListener.onGetConsentStatusSuccess(response);
    }
}
