/*
 * Passes BaseModel task results for an identity-keys request to the identityKeysCallback of a
 * RecoverIdentityModel, unchanged. It mirrors IdentityKeysAdapter, which does the same for a
 * PasswordRecoveryModel.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;

import retrofit2.Call;
import retrofit2.Response;

public class RecoveryIdentityKeysAdapter implements BaseModel.BaseModelInterface<ResponseIdentityKeys> {
    public final RecoverIdentityModel model;

    public RecoveryIdentityKeysAdapter(RecoverIdentityModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // identityKeysCallback is read at result time; a null value there throws a
        // NullPointerException.
        model.identityKeysCallback.onGetIdentityKeysFailed(error, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseIdentityKeys> call, Response<ResponseIdentityKeys> response) {
        model.identityKeysCallback.onGetIdentityKeysSuccess(response);
    }
}
