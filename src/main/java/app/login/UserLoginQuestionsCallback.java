/*
 * Forwards the result of a user login questions request to the userLoginQuestionsListener of a
 * LoginModel. The field is read when the task finishes, so it must be set by then. The other
 * LoginModel callbacks work the same way, each with its own listener field.
 */
package app.login;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.login.ResponseUserLoginQuestions;

import retrofit2.Call;
import retrofit2.Response;

public class UserLoginQuestionsCallback implements BaseModel.BaseModelInterface<ResponseUserLoginQuestions> {

    public final LoginModel listeners;

    public UserLoginQuestionsCallback(LoginModel listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        listeners.userLoginQuestionsListener.onGetUserLoginQuestionsFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseUserLoginQuestions> call, Response<ResponseUserLoginQuestions> response) {
        // The full Response is passed on, so the listener inspects the body and status itself.
        listeners.userLoginQuestionsListener.onGetUserLoginQuestionsSuccess(response);
    }
}
