/*
 * Holds the listener that receives challenge outcomes and has no request method of its own;
 * ChallengeCallback delivers through the public listener field.
 */
package app.biometric;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;

import retrofit2.Response;

public class ChallengeModel extends BaseModel {
    /**
     * ChallengeCallback reads this field directly, so it must be set before a callback fires.
     */
    public ChallengeListener listener;

    public ChallengeModel(ChallengeListener listener) {
        super();
        this.listener = listener;
    }

    // INTERFACE
    public interface ChallengeListener {
        void onChallengeSuccess(Response<ResponseChallenge> responseChallengeResponse);

        void onChallengeFailed(String tag, ErrorObj errorObj);
    }
}
