/*
 * A model that acts as its own request callback: when used as the result interface of a task,
 * onTaskFailed and onTaskSuccess simply pass the outcome on to the listener given at construction.
 * The listener field is public and is used without a null check, so it must be set before a result
 * arrives.
 */
package mitedor;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseMiteDor;

import retrofit2.Call;
import retrofit2.Response;

public class MiteDorModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseMiteDor> {

    public MiteDorCallback listener;

    public MiteDorModel(MiteDorCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onTaskFailed(String e, ErrorObj errorObj) {
        listener.onMiteDorFailed(e, errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseMiteDor> call, Response<ResponseMiteDor> response) {
        listener.onMiteDorSuccess(response);
    }

    public interface MiteDorCallback{
        void onMiteDorSuccess(Response<ResponseMiteDor> response);
        void onMiteDorFailed(String e, ErrorObj errorObj);
    }
}
