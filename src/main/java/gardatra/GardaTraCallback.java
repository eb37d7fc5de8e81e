/*
 * Routes the result of an accounts request back to the listener held by a GardaTraModel. It keeps
 * only the model and reads the model's accountsListener when a result arrives.
 */
package gardatra;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;

import retrofit2.Call;
import retrofit2.Response;

public class GardaTraCallback implements BaseModel.BaseModelInterface<ResponseGenericAccounts> {

    /**
     * The listener is looked up at result time, so a listener reassigned on the model after
     * construction is the one called.
     */
    public final GardaTraModel model;

    public GardaTraCallback(GardaTraModel model) {
        this.model = model;
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        // Only a model built with the GardaTraListener constructor has this listener set.
        // With any other, this call throws.
        model.accountsListener.onGetGardaTraFailed(message, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericAccounts> call, Response<ResponseGenericAccounts> response) {
        // Success has the same requirement as failure, because it reads the same field.
        model.accountsListener.onGetGardaTraSuccess(response);
    }
}
