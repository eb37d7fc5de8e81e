/*
 * Holds the RecoverTokenCallback that RecoverTokenAdapter forwards token results to, plus a public
 * handler field typed for the same response.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.passwordRecovery.ResponseOtpTokenPasswordRecovery;

import retrofit2.Response;

public class RecoverTokenModel extends BaseModel {

    public RecoverTokenCallback callback;
    /**
     * The constructor leaves this null; it holds a value only once a caller assigns one.
     */
    public BaseModelInterface<ResponseOtpTokenPasswordRecovery> sendTokenListener;

    public RecoverTokenModel(RecoverTokenCallback callback) {
        this.callback = callback;
    }

    public interface RecoverTokenCallback {
        void onGetSendRecoverTokenSuccess(Response<ResponseOtpTokenPasswordRecovery> response);

        void onGetSendRecoverTokenFailed(String error, ErrorObj errorObj);
    }
}
