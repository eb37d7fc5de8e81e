/*
 * Holds callbacks for two recovery requests, identity keys and user validation.
 * RecoveryIdentityKeysAdapter and RecoveryValidateUserAdapter read them when results arrive. It
 * also has public handler fields typed as BaseModelInterface for the same two response types.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import retrofit2.Response;

public class RecoverIdentityModel extends BaseModel {

    public RecoverIdentityKeysCallback identityKeysCallback;
    public RecoverValidateUserCallback validateUserCallback;

    /**
     * The constructor does not set this field or validateUserListener, so both are null until a
     * caller assigns them.
     */
    public BaseModelInterface<ResponseIdentityKeys> identityKeysListener;
    public BaseModelInterface<ResponseValidateRecoverUser> validateUserListener;

    /**
     * Both callbacks are stored unchecked; a null one causes a NullPointerException when its
     * adapter delivers a result.
     */
    public RecoverIdentityModel(RecoverIdentityKeysCallback identityKeysCallback,
                                RecoverValidateUserCallback validateUserCallback) {
        this.identityKeysCallback = identityKeysCallback;
        this.validateUserCallback = validateUserCallback;
    }

    public interface RecoverIdentityKeysCallback {
        void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> response);
        void onGetIdentityKeysFailed(String error, ErrorObj errorObj);
    }

    public interface RecoverValidateUserCallback {
        void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> response);
        void onValidateRecoverUserFailed(String error, ErrorObj errorObj);
    }
}
