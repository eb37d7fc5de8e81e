/*
 * Connects BaseModel.BaseModelInterface to the consent-detail-list listener of a
 * UserConsentDetailModel, handing on the failure message and error object, or the response,
 * unchanged.
 */
package app.openbanking;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.openBanking.ResponseUserConsentDetailList;

import retrofit2.Call;
import retrofit2.Response;

public class GetUserConsentDetailListCallback implements BaseModel.BaseModelInterface<ResponseUserConsentDetailList> {
    public final UserConsentDetailModel userConsentModel;

    public GetUserConsentDetailListCallback(UserConsentDetailModel userConsentModel) {
        this.userConsentModel = userConsentModel;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // The listener is read through the model on each call, so it reflects whatever the model's
        // public field holds when the result arrives.
        userConsentModel.userConsentDetailListListener.onGetUserConsentDetailListFailed(message, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseUserConsentDetailList> call, Response<ResponseUserConsentDetailList> response) {
        // Only the Response is forwarded; the Call is discarded.
        userConsentModel.userConsentDetailListListener.onGetUserConsentDetailListSuccess(response);
    }
}
