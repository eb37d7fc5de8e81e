/*
 * Stores the listener that AliasAvailableCallback notifies with either the raw Retrofit response
 * or a message and ErrorObj.
 */
package onboarding.alias;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Response;

public class AliasAvailableModel extends BaseModel {

    /**
     * Public and mutable; it is read at callback time, so it must be non-null whenever a result
     * arrives.
     */
    public AliasAvailableListener listener;

    public interface AliasAvailableListener {
        /**
         * Receives the whole Response rather than its body, so status and body checks fall to the
         * implementer.
         */
        void onAliasAvailableSuccess(Response<ResponseGenericConfirmation> responseUserRecoverNotifications);

        void onAliasAvailableFailed(String message, ErrorObj errorObj);
    }

    public AliasAvailableModel(AliasAvailableListener listener){
        this.listener = listener;
    }
}
