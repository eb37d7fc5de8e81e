/*
 * Sends a request to delete a biometric access code and passes the outcome to a listener.
 * deleteBiometricAccessCode builds the request from the input and gets a service from
 * NetworkService with merged headers and the encryption flag. It then hands the call to
 * BaseModel's executeTask together with an anonymous callback that forwards failure and success to
 * the listener.
 */
package app.biometric;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.biometrics.RequestDeleteBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteBiometricAccessModel extends BaseModel {

    public DeleteBiometricAccessListener listener;

    public DeleteBiometricAccessModel(DeleteBiometricAccessListener listener) {
        super();
        this.listener = listener;
    }

    public void deleteBiometricAccessCode(boolean encrypted, HashMap<String, String> headers, DeleteBiometricAccessCodeInput input) {
        // The callback forwards every response given to onTaskSuccess unchanged; unlike
        // ChallengeCallback, it checks no success flag in the body.
        BaseModel.BaseModelInterface<ResponseGenericConfirmation> baseModelInterface = new BaseModelInterface<ResponseGenericConfirmation>() {
            @Override
            public void onTaskFailed(String tag, ErrorObj errorObj) {
                listener.onDeleteBiometricAccessFailed(tag, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
                listener.onDeleteBiometricAccessSuccess(response);
            }
        };

        // The credential type goes in as the object itself, whereas the register request passes
        // its type id.
        RequestDeleteBiometricAccessCode request = new RequestDeleteBiometricAccessCode(input.getExtendedProperties(), input.getDeviceId(), input.getCredentialType());
        HashMap<String, String> headersMerged = mergeMaps(null, input.getCustomExtraHeaders());
        Call<ResponseGenericConfirmation> call = NetworkService.getInstance().create(headersMerged, encrypted).deleteBiometricAccessCode(request);
        executeTask(input.getComponentTag(), call, baseModelInterface);
    }

    // INTERFACE

    public interface DeleteBiometricAccessListener {
        void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> response);

        void onDeleteBiometricAccessFailed(String tag, ErrorObj errorObj);
    }
}
