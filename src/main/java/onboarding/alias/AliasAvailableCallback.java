/*
 * Forwards the result of an alias-availability request to the listener on an AliasAvailableModel,
 * without inspecting it.
 */
package onboarding.alias;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

public class AliasAvailableCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation>{
    /**
     * The listener is taken from this model each time a result arrives, so changing it redirects
     * later results.
     */
    public final AliasAvailableModel owner;

    public AliasAvailableCallback(AliasAvailableModel owner){
        this.owner = owner;
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
        // The whole Response is passed on unchecked, so the listener must handle a null body and
        // the status code itself.
        owner.listener.onAliasAvailableSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        owner.listener.onAliasAvailableFailed(message, errorObj);
    }
}
