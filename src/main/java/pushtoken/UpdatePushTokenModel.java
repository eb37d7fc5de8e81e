/*
 * Wraps an UpdatePushTokenCallback in a BaseModelInterface handler for push-token update results.
 * The constructor builds the handler once and exposes it as a public field. The handler forwards
 * the error text and ErrorObj, or the full Response, to whichever callback the model holds when
 * the result arrives.
 */
package pushtoken;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.updatePushToken.ResponseUpdatePushToken;

import retrofit2.Call;

public class UpdatePushTokenModel extends BaseModel {

    public UpdatePushTokenCallback callback;
    /**
     * Created in the constructor, so it is non-null for every instance unless a caller later
     * replaces it.
     */
    public BaseModelInterface<ResponseUpdatePushToken> responseHandler;

    public UpdatePushTokenModel(UpdatePushTokenCallback callback) {
        this.callback = callback;

        // Built after callback is assigned. It reads the field through UpdatePushTokenModel.this
        // on each result, so a later change to callback takes effect for results that arrive
        // afterwards.
        responseHandler = new BaseModelInterface<ResponseUpdatePushToken>() {
            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                UpdatePushTokenModel.this.callback.onUpdatePushTokenFailed(error, errorObj);
            }

            @Override
            public void onTaskSuccess(Call<ResponseUpdatePushToken> call, retrofit2.Response<ResponseUpdatePushToken> response) {
                UpdatePushTokenModel.this.callback.onUpdatePushTokenSuccess(response);
            }
        };
    }

    public interface UpdatePushTokenCallback {
        void onUpdatePushTokenSuccess(retrofit2.Response<ResponseUpdatePushToken> response);

        void onUpdatePushTokenFailed(String error, ErrorObj errorObj);
    }

}
