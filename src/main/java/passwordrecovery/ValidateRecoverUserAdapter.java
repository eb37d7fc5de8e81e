/*
 * Passes BaseModel task results for a user-validation request to the validateUserCallback of a
 * PasswordRecoveryModel, unchanged. RecoveryValidateUserAdapter does the same for a
 * RecoverIdentityModel.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateRecoverUserAdapter implements BaseModel.BaseModelInterface<ResponseValidateRecoverUser> {
    public final PasswordRecoveryModel model;

    public ValidateRecoverUserAdapter(PasswordRecoveryModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // validateUserCallback is read at result time; a model constructed with null for it throws
        // a NullPointerException here.
        model.validateUserCallback.onValidateRecoverUserFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseValidateRecoverUser> call, Response<ResponseValidateRecoverUser> response) {
        model.validateUserCallback.onValidateRecoverUserSuccess(response);
    }
}
