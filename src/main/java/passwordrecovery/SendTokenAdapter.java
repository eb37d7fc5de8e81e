/*
 * Passes BaseModel task results for a send-recovery-token request to the sendTokenCallback of a
 * PasswordRecoveryModel, unchanged. RecoverTokenAdapter does the same for a RecoverTokenModel.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;

import retrofit2.Call;
import retrofit2.Response;

public class SendTokenAdapter implements BaseModel.BaseModelInterface<ResponseOtpTokenPasswordRecovery> {
    public final PasswordRecoveryModel model;

    public SendTokenAdapter(PasswordRecoveryModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // sendTokenCallback is read at result time; a model constructed with null for it throws a
        // NullPointerException here.
        model.sendTokenCallback.onGetSendRecoverTokenFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseOtpTokenPasswordRecovery> call, Response<ResponseOtpTokenPasswordRecovery> response) {
        model.sendTokenCallback.onGetSendRecoverTokenSuccess(response);
    }
}
