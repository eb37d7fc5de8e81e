/*
 * Forwards the outcome of a security question validation request to the
 * validateSecurityQuestionListener held by a LoginModel. The LoginModel is given at construction,
 * and its listener field is read only when the task finishes, so that field must be set by then.
 */
package app.login;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

public class SecurityQuestionCheckCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation> {

    public final LoginModel listeners;

    public SecurityQuestionCheckCallback(LoginModel listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // The failure message and error object are passed on unchanged.
        listeners.validateSecurityQuestionListener.onCheckValidateSecurityQuestionFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
        listeners.validateSecurityQuestionListener.onCheckValidateSecurityQuestionSuccess(response);
    }
}
