/*
 * Relays the result of the registration call to the registrationListener of a RegistrationModel:
 * the Response on success, or the service error with its ErrorObj on failure. The listener is read
 * when each callback runs, so it must be set by then or the call throws.
 */
package app.registration;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class RegistrationCallback implements BaseModel.BaseModelInterface<ResponseGeneric> {

    /**
     * Final, so this callback stays bound to one model.
     */
    public final RegistrationModel registrationModel;

    public RegistrationCallback(RegistrationModel registrationModel) {
        this.registrationModel = registrationModel;
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        registrationModel.registrationListener.onRegistrationSuccess(response);
    }

    @Override
    public void onTaskFailed(String serviceError, ErrorObj errorObj) {
        registrationModel.registrationListener.onRegistrationFailed(serviceError, errorObj);
    }
}
