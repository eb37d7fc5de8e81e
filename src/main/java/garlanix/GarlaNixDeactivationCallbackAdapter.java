/*
 * Forwards the generic BaseModel outcome of a GarlaNix deactivation request to the deactivation
 * listener of a GarlaNixModel. It mirrors the activation adapter but reads only
 * deactivationListener, so the two operations can share one model without their results crossing.
 */
package garlanix;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import retrofit2.Call;
import retrofit2.Response;

public class GarlaNixDeactivationCallbackAdapter implements BaseModel.BaseModelInterface<ResponseGeneric> {

    public final GarlaNixModel model;

    public GarlaNixDeactivationCallbackAdapter(GarlaNixModel model) {
        this.model = model;
    }
    @Override
    public void onTaskFailed(String msg, ErrorObj error) {
        model.deactivationListener.onDoGarlaNixDeactivationFailed(msg, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
        // Only the response is forwarded; the Call argument is not passed on.
        model.deactivationListener.onDoGarlaNixDeactivationSuccess(response);
    }


}
