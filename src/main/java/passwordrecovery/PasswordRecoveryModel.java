/*
 * Groups the callbacks for four password recovery requests: identity keys, user validation,
 * security questions and sending a recovery token. IdentityKeysAdapter,
 * ValidateRecoverUserAdapter, ValidateQuestionsAdapter and SendTokenAdapter each read one of these
 * fields when a result arrives, so a single model can serve all four requests. This class starts
 * no request itself.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseIdentityKeys;
import com.obledor.android.core.model.network.response.passwordRecovery.recover.ResponseValidateRecoverUser;

import retrofit2.Response;

public class PasswordRecoveryModel extends BaseModel {

    public IdentityKeysCallback identityKeysCallback;
    public ValidateRecoverUserCallback validateUserCallback;
    public ValidateRecoverQuestionsCallback validateQuestionsCallback;
    public SendRecoverTokenCallback sendTokenCallback;

    /**
     * Stores each argument without checks. A null argument is accepted here but causes a
     * NullPointerException later, when the matching adapter delivers a result.
     */
    public PasswordRecoveryModel(IdentityKeysCallback identityKeysCallback,
                                 ValidateRecoverUserCallback validateUserCallback,
                                 ValidateRecoverQuestionsCallback validateQuestionsCallback,
                                 SendRecoverTokenCallback sendTokenCallback) {
        this.identityKeysCallback = identityKeysCallback;
        this.validateUserCallback = validateUserCallback;
        this.validateQuestionsCallback = validateQuestionsCallback;
        this.sendTokenCallback = sendTokenCallback;
    }

    public interface IdentityKeysCallback {
        void onGetIdentityKeysSuccess(Response<ResponseIdentityKeys> response);

        void onGetIdentityKeysFailed(String error, ErrorObj errorObj);
    }

    public interface ValidateRecoverUserCallback {
        void onValidateRecoverUserSuccess(Response<ResponseValidateRecoverUser> response);

        void onValidateRecoverUserFailed(String error, ErrorObj errorObj);
    }

    /**
     * Its success type is the generic ResponseGeneric, unlike the other three callbacks, which
     * have dedicated response types.
     */
    public interface ValidateRecoverQuestionsCallback {
        void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> response);

        void onValidateRecoverQuestionsFailed(String error, ErrorObj errorObj);
    }

    public interface SendRecoverTokenCallback {
        void onGetSendRecoverTokenSuccess(Response<ResponseOtpTokenPasswordRecovery> response);

        void onGetSendRecoverTokenFailed(String error, ErrorObj errorObj);
    }
}
