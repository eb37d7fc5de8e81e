/*
 * Connects BaseModel.BaseModelInterface to the bank-list listener of a BanksModel, passing the
 * failure details or the response through unchanged.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.connect.ResponseGetBanks;

import retrofit2.Call;
import retrofit2.Response;

public class GetBanksCallback implements BaseModel.BaseModelInterface<ResponseGetBanks> {

    public final BanksModel banksModel;

    public GetBanksCallback(BanksModel banksModel) {
        this.banksModel = banksModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // Needs a BanksModel built with the GetBanksListener constructor, because otherwise this
        // field is null.
        banksModel.getBanksListener.onGetBanksFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGetBanks> call, Response<ResponseGetBanks> response) {
        // Only the Response reaches the listener; the Call is dropped.
        banksModel.getBanksListener.onGetBanksSuccess(response);
    }
}
