/*
 * Holds the registration result listener, set by the constructor, and a callback field left null
 * in this class. RegistrationCallback reads registrationListener from an instance of this model
 * when results arrive.
 */
package app.registration;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class RegistrationModel extends BaseModel {

    public RegistrationListener registrationListener;
    /**
     * Public and mutable; nothing here assigns it.
     */
    public BaseModelInterface<ResponseGeneric> registrationCallback;

    public RegistrationModel(RegistrationListener registrationListener) {
        this.registrationListener = registrationListener;
    }

    public interface RegistrationListener {

        void onRegistrationSuccess(Response<ResponseGeneric> response);

        void onRegistrationFailed(String error, ErrorObj errorObj);

    }

}
