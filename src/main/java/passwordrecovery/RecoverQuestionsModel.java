/*
 * Holds the callback for a security-questions validation request, which RecoveryQuestionsAdapter
 * reads when a result arrives. The result type is the generic ResponseGeneric.
 */
package passwordrecovery;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Response;

public class RecoverQuestionsModel extends BaseModel {

    public RecoverQuestionsCallback callback;
    /**
     * Nothing in this class sets validateQuestionsListener, so it stays null unless assigned from outside.
     */
    public BaseModelInterface<ResponseGeneric> validateQuestionsListener;

    /**
     * A null callback is accepted here but causes a NullPointerException when
     * RecoveryQuestionsAdapter delivers a result.
     */
    public RecoverQuestionsModel(RecoverQuestionsCallback callback) {
        this.callback = callback;
    }

    public interface RecoverQuestionsCallback {
        void onValidateRecoverQuestionsSuccess(Response<ResponseGeneric> response);

        void onValidateRecoverQuestionsFailed(String error, ErrorObj errorObj);
    }
}
