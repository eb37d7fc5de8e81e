/*
 * Holds two listeners, one for activation results and one for deactivation results, each reached
 * through its own callback adapter. Both come from the constructor and are public fields, so the
 * adapters read whichever listener is current when a result arrives.
 */
package garlanix;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class GarlaNixModel extends BaseModel {

    public GarlaNixActivationListener activationListener;
    public GarlaNixDeactivationListener deactivationListener;

    public GarlaNixModel(GarlaNixActivationListener activationListener, GarlaNixDeactivationListener deactivationListener) {
        this.activationListener = activationListener;
        this.deactivationListener = deactivationListener;
    }
    /**
     * Receives the results sent through GarlaNixActivationCallbackAdapter: the Retrofit response
     * on success, or a message and ErrorObj on failure.
     */
    public interface GarlaNixActivationListener {
        void onDoGarlaNixActivationSuccess(Response<ResponseGeneric> response);
        void onDoGarlaNixActivationFailed(String message, ErrorObj errorObj);
    }

    /**
     * Receives the results sent through GarlaNixDeactivationCallbackAdapter, with the same success
     * and failure shapes as the activation listener.
     */
    public interface GarlaNixDeactivationListener {
        void onDoGarlaNixDeactivationSuccess(Response<ResponseGeneric> response);
        void onDoGarlaNixDeactivationFailed(String message, ErrorObj errorObj);
    }

}
