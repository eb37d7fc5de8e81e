/*
 * Passes the outcome of the alias activation and customization call to the activateAliasListener
 * of an ActivateAliasModel: the Response on success, or the service error string and ErrorObj on
 * failure. The listener is read from the model each time a callback runs, so a listener assigned
 * after this callback was built still receives the result.
 */
package app.registration;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import retrofit2.Call;
import retrofit2.Response;

public class ActivateAliasCallback implements BaseModel.BaseModelInterface<ResponseGenericConfirmation> {

    public final ActivateAliasModel activateAliasModel;

    public ActivateAliasCallback(ActivateAliasModel activateAliasModel) {
        this.activateAliasModel = activateAliasModel;
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
        // A null activateAliasListener on the model makes this throw a NullPointerException.
        activateAliasModel.activateAliasListener.onActivateAndCustomizeAliasSuccess(response);
    }

    @Override
    public void onTaskFailed(String serviceError, ErrorObj errorObj) {
        activateAliasModel.activateAliasListener.onActivateAndCustomizeAliasFailed(serviceError, errorObj);
    }
}
