/*
 * Passes BaseModel task results for a send-recovery-token request to the RecoverTokenCallback
 * stored on a RecoverTokenModel, unchanged. SendTokenAdapter does the same job for a
 * PasswordRecoveryModel.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;

import retrofit2.Call;
import retrofit2.Response;

public class RecoverTokenAdapter implements BaseModel.BaseModelInterface<ResponseOtpTokenPasswordRecovery> {

    public final RecoverTokenModel model;

    public RecoverTokenAdapter(RecoverTokenModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // The model's callback is read at result time; if it is null then, this call throws a
        // NullPointerException.
        model.callback.onGetSendRecoverTokenFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseOtpTokenPasswordRecovery> call, Response<ResponseOtpTokenPasswordRecovery> response) {
        model.callback.onGetSendRecoverTokenSuccess(response);
    }
}
