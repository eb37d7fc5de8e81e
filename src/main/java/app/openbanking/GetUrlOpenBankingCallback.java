/*
 * Connects BaseModel.BaseModelInterface to the open-banking URL listener of a ConsentModel,
 * passing the failure message with its error object, or the response, through unchanged.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetUrlOpenBanking;

import retrofit2.Call;
import retrofit2.Response;

public class GetUrlOpenBankingCallback implements BaseModel.BaseModelInterface<ResponseGetUrlOpenBanking> {

    public final ConsentModel consentModel;

    public GetUrlOpenBankingCallback(ConsentModel consentModel) {
        this.consentModel = consentModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Requires a ConsentModel built with the GetUrlOpenBankingListener constructor, because
        // both other constructors leave this field null.
        consentModel.urlOpenBankingListener.onGetUrlOpenBankingFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetUrlOpenBanking> call, Response<ResponseGetUrlOpenBanking> response) {
        // The Call is dropped, and only the Response is forwarded.
        consentModel.urlOpenBankingListener.onGetUrlOpenBankingSuccess(response);
    }
}
