/*
 * Relays the result of a user security question status check to the securityQuestionStatusListener
 * on a LoginModel. One LoginModel can back several request callbacks, each reading a different
 * listener field. The field is read only when the task completes, so it must be set by then.
 */
package app.login;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

public class SecurityQuestionStatusCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation> {

    public final LoginModel listeners;

    public SecurityQuestionStatusCallback(LoginModel listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        listeners.securityQuestionStatusListener.onCheckUserSecurityQuestionStatusFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
        // The whole Response is handed on, so the listener checks the body and status itself.
        listeners.securityQuestionStatusListener.onCheckUserSecurityQuestionStatusSuccess(response);
    }
}
