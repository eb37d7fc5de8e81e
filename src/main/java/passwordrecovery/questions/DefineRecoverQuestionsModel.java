/*
 * Sends two password-recovery requests through NetworkService: one fetches the recovery question
 * group, and one submits the chosen questions. Each request method wraps one listener field in an
 * anonymous BaseModelInterface and builds a request body from its input. It then merges the
 * headers, creates the call with the customUrl flag and passes it to executeTask under the input's
 * component tag. Each request method needs its own listener to have been set through a
 * constructor, because its callback calls that field directly.
 */
package passwordrecovery.questions;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.passwordRecovery.defineQuestions.DefineRecoverQuestionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions.RequestDefineRecoverQuestions;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.passwordRecovery.defineQuestions.ResponseRecoverQuestionGroup;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DefineRecoverQuestionsModel extends BaseModel {

    /**
     * Set only by the first and third constructors, and read when a define request finishes.
     */
    public DefineRecoverQuestionsListener defineListener;
    /**
     * Set only by the second and third constructors; the first leaves it null.
     */
    public RecoverQuestionsGroupListener groupListener;

    public interface RecoverQuestionsGroupListener {
        void onGetRecoverQuestionsGroupSuccess(Response<ResponseRecoverQuestionGroup> responseRecoverQuestionGroup);

        void onGetRecoverQuestionsGroupFailed(String message, ErrorObj errorObj);
    }

    public interface DefineRecoverQuestionsListener {
        void onDefineRecoverQuestionsSuccess(Response<ResponseGeneric> responseGeneric);

        void onDefineRecoverQuestionsFailed(String message, ErrorObj errorObj);
    }

    public DefineRecoverQuestionsModel(DefineRecoverQuestionsListener defineListener){
        this.defineListener = defineListener;
    }

    /**
     * The two single-listener constructors take different interface types, so a bare null argument
     * would not compile without a cast.
     */
    public DefineRecoverQuestionsModel(RecoverQuestionsGroupListener groupListener){
        this.groupListener = groupListener;
    }

    public DefineRecoverQuestionsModel(RecoverQuestionsGroupListener groupListener, DefineRecoverQuestionsListener defineListener){
        this.groupListener = groupListener;
        this.defineListener = defineListener;
    }

    /**
     * Fetches the question group; customHeaders and the input's own extra headers are both merged
     * into the request headers.
     */
    public void requestRecoverQuestionsGroup(boolean customUrl, HashMap<String, String> customHeaders, BaseInput input){
        // The anonymous callback reads groupListener when the task completes, so the listener
        // present at that time receives the result.
        BaseModelInterface<ResponseRecoverQuestionGroup> listener = new BaseModelInterface<ResponseRecoverQuestionGroup>() {
            @Override
            public void onTaskSuccess(Call<ResponseRecoverQuestionGroup> call, Response<ResponseRecoverQuestionGroup> response) {
                groupListener.onGetRecoverQuestionsGroupSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                groupListener.onGetRecoverQuestionsGroupFailed(message, errorObj);
            }
        };

        // The group request sends only the input's extended properties; no question data goes with
        // it.
        RequestEmpty requestPasswordRecoverQuestions = new RequestEmpty(input.getExtendedProperties());
        // customHeaders and the input's own extra headers are sent with this request.
        HashMap<String, String> headers = mergeMaps(customHeaders, input.getCustomExtraHeaders());
        // Creating the Retrofit call does not send anything; the request runs only when
        // executeTask runs the call.
        Call<ResponseRecoverQuestionGroup> responseCall = NetworkService.getInstance().create(headers,customUrl).RecoverQuestionsGroup(requestPasswordRecoverQuestions);
        executeTask(input.getComponentTag(), responseCall, listener);
    }

    /**
     * Submits the chosen questions; defineListener must be non-null by the time the result
     * arrives.
     */
    public void requestDefineRecoverQuestions(boolean customUrl, HashMap<String, String> customHeaders, DefineRecoverQuestionsInput defineRecoverQuestionsInput){
        BaseModelInterface<ResponseGeneric> listener = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                defineListener.onDefineRecoverQuestionsSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                defineListener.onDefineRecoverQuestionsFailed(message, errorObj);
            }
        };

        // Unlike the group request, this body carries the input's question list as well as its
        // extended properties.
        RequestDefineRecoverQuestions defineRecoverQuestions = new RequestDefineRecoverQuestions(defineRecoverQuestionsInput.getExtendedProperties(), defineRecoverQuestionsInput.getQuestionsList());
        HashMap<String, String> headers = mergeMaps(customHeaders, defineRecoverQuestionsInput.getCustomExtraHeaders());
        Call<ResponseGeneric> responseCall = NetworkService.getInstance().create(headers,customUrl).DefineRecoverQuestions(defineRecoverQuestions);
        // Uses the same steps as the group request: merged headers and customUrl create the
        // service, and the component tag goes with the call to executeTask.
        executeTask(defineRecoverQuestionsInput.getComponentTag(), responseCall, listener);
    }
}
