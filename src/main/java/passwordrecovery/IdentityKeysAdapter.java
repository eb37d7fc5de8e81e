/*
 * Passes BaseModel task results for an identity-keys request to the identityKeysCallback of a
 * PasswordRecoveryModel, unchanged. RecoveryIdentityKeysAdapter does the same for a
 * RecoverIdentityModel.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;

import retrofit2.Call;
import retrofit2.Response;

public class IdentityKeysAdapter implements BaseModel.BaseModelInterface<ResponseIdentityKeys>  {
    public final PasswordRecoveryModel model;

    public IdentityKeysAdapter(PasswordRecoveryModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // identityKeysCallback is read at result time; a model built with null for it throws a
        // NullPointerException here.
        model.identityKeysCallback.onGetIdentityKeysFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseIdentityKeys> call, Response<ResponseIdentityKeys> response) {
        model.identityKeysCallback.onGetIdentityKeysSuccess(response);
    }
}
