/*
 * Connects BaseModel.BaseModelInterface to the single-bank listener of a BanksModel, passing the
 * failure details or the response through unchanged.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBank;

import retrofit2.Call;
import retrofit2.Response;

public class GetBankCallback implements BaseModel.BaseModelInterface<ResponseGetBank> {

    public final BanksModel banksModel;

    public GetBankCallback(BanksModel banksModel) {
        this.banksModel = banksModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Needs a BanksModel built with the GetBankListener constructor, because otherwise this
        // field is null.
        banksModel.getBankListener.onGetBankFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetBank> call, Response<ResponseGetBank> response) {
        // Only the Response reaches the listener; the Call is dropped.
        banksModel.getBankListener.onGetBankSuccess(response);
    }
}
