/*
 * Turns the result of a challenge network task into calls on the listener held by a
 * ChallengeModel. Failures pass straight through. A success counts only when the body exists and
 * its result reports success; otherwise a local error is built and sent as a failure.
 */
package app.biometric;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;

import retrofit2.Call;
import retrofit2.Response;

public class ChallengeCallback implements BaseModel.BaseModelInterface<ResponseChallenge> {

    public final ChallengeModel challengeModel;

    public ChallengeCallback(ChallengeModel challengeModel) {
        this.challengeModel = challengeModel;
    }

    @Override
    public void onTaskFailed(String tag, ErrorObj errorObj) {
        challengeModel.listener.onChallengeFailed(tag, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseChallenge> call, Response<ResponseChallenge> response) {
        if (response.body() != null && response.body().getResult().getIsSuccess()) {
            challengeModel.listener.onChallengeSuccess(response);
        } else {
            // A missing body or an unsuccessful result becomes an error with code "19" and a
            // localized message, and that message is also used as the tag.
            ErrorObj errorObj = new ErrorObj("19", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            challengeModel.listener.onChallengeFailed(errorObj.getMessage(), errorObj);
        }
    }
}
