/*
 * Forwards the outcome of a task that yields ResponseReasons to the GetReasonsCallback held by a
 * SendToWorkflowModel. Both failure and success pass through unchanged. The model must have been
 * built with its GetReasonsCallback constructor, because reasonsCallback is read on every call.
 */
package app.forgetdata;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.forgetData.ResponseReasons;

import retrofit2.Call;
import retrofit2.Response;

public class ReasonsCallbackAdapter implements BaseModel.BaseModelInterface<ResponseReasons> {

    public final SendToWorkflowModel model;

    public ReasonsCallbackAdapter(final SendToWorkflowModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(final String methodName, final ErrorObj errorObj) {
        model.reasonsCallback.onGetReasonsFailed(methodName, errorObj);
    }

    @Override
    public void onTaskSuccess(final Call<ResponseReasons> call,
                              final Response<ResponseReasons> responseReasonsResponse) {
        // The Call argument is dropped, and only the Response reaches the listener.
        model.reasonsCallback.onGetReasonsSuccess(responseReasonsResponse);
    }

}
