/*
 * Stores the listener that ResendOtpCallback notifies with either the raw resend response or a
 * failure message and ErrorObj.
 */
package onboarding.alias;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Response;

public class ResendOtpModel extends BaseModel {

    /**
     * Read each time a result is delivered, so it must not be null then.
     */
    public ResendOtpListener listener;

    public interface ResendOtpListener {
        /**
         * Gets the full Response, so the implementer must check the body and status.
         */
        void onResendOtpSuccess(Response<ResponseGenericConfirmation> responseUserRecoverNotifications);

        void onResendOtpFailed(String message, ErrorObj errorObj);
    }

    public ResendOtpModel(ResendOtpListener listener){
        this.listener = listener;
    }
}
