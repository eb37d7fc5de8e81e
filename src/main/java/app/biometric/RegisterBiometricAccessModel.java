/*
 * Sends a request to register a new biometric access code, including a security key from the
 * input, and passes the outcome to a listener. registerBiometricAccessCode builds the request and
 * gets a service from NetworkService with merged headers and the encryption flag. It then passes
 * the call to BaseModel's executeTask with an anonymous callback that forwards both outcomes.
 */
package app.biometric;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.biometrics.RequestRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterBiometricAccessModel extends BaseModel {

    public RegisterBiometricAccessListener listener;

    public RegisterBiometricAccessModel(RegisterBiometricAccessListener listener) {
        super();
        this.listener = listener;
    }

    public void registerBiometricAccessCode(boolean encrypted, HashMap<String, String> headers, RegisterNewBiometricAccessCodeInput input) {
        // A success forwards the raw response without looking at its body, so any success check in
        // the body is left to the listener.
        BaseModel.BaseModelInterface<ResponseRegisterNewBiometricAccessCode> baseModelInterface = new BaseModelInterface<ResponseRegisterNewBiometricAccessCode>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                listener.onRegisterNewBiometricAccessFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseRegisterNewBiometricAccessCode> call, Response<ResponseRegisterNewBiometricAccessCode> response) {
                listener.onRegisterNewBiometricAccessSuccess(response);
            }
        };

        // getTypeId is called on the credential type, so a null credential type throws before any
        // request is built.
        RequestRegisterNewBiometricAccessCode request = new RequestRegisterNewBiometricAccessCode(input.getExtendedProperties(), input.getDeviceId(), input.getSecurityKey(), input.getCredentialType().getTypeId());
        HashMap<String, String> headersMerged = mergeMaps(null, input.getCustomExtraHeaders());

        Call<ResponseRegisterNewBiometricAccessCode> call = NetworkService.getInstance().create(headersMerged, encrypted).registerNewBiometricAccessCode(request);
        // The result comes later through the callback above, not as a return value of this method.
        executeTask(input.getComponentTag(), call, baseModelInterface);
    }

    // INTERFACE

    public interface RegisterBiometricAccessListener {
        void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response);

        void onRegisterNewBiometricAccessFailed(String tag, ErrorObj errorObj);
    }
}
