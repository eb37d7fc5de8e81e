/*
 * Holds two listeners for security questions: one for fetching the question group and one for
 * defining the questions. RecoverQuestionsGroupCallback reads groupListener, and
 * DefineSecurityQuestionsCallback reads defineListener. The group result uses the same
 * ResponseRecoverQuestionGroup type as DefineRecoverQuestionsModel.
 */
package passwordrecovery.questions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import retrofit2.Response;

public class SecurityQuestionsModel extends BaseModel {

    /**
     * Read by RecoverQuestionsGroupCallback when a group result arrives.
     */
    public SecurityQuestionsGroupListener groupListener;
    /**
     * Read by DefineSecurityQuestionsCallback when a define result arrives.
     */
    public DefineSecurityQuestionsListener defineListener;

    public interface SecurityQuestionsGroupListener {
        void onGetSecurityQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> responseRecoverQuestionGroup);

        void onGetSecurityQuestionsGroupFailed(String message, ErrorObj errorObj);
    }

    public interface DefineSecurityQuestionsListener {
        void onDefineSecurityQuestionsSuccess(Response<ResponseGeneric> responseGeneric);

        void onDefineSecurityQuestionsFailed(String message, ErrorObj errorObj);
    }

    /**
     * The only constructor takes both listeners. A caller using just one flow may pass null for
     * the other, as long as that flow's callback never fires.
     */
    public SecurityQuestionsModel(SecurityQuestionsGroupListener groupListener, DefineSecurityQuestionsListener defineListener){
        this.groupListener = groupListener;
        this.defineListener = defineListener;
    }
}
