/*
 * Passes success and failure for ResponseZalbeLix straight through to the listener, with the tag,
 * error or Response untouched. The listener is fetched from the model on every call rather than
 * stored here.
 */
package zalbelix;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseZalbeLix;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Routes digital document list results to the model's zalbeLixListener.
 */
public class ZalbeLixCallback implements
        BaseModel.BaseModelInterface<ResponseZalbeLix> {

    /**
     * Final, so the callback stays bound to one model, but the listener it reads is a public field
     * that can be reassigned on that model.
     */
    public final ZalbeLixModel model;

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.zalbeLixListener.onGetZalbeLixFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseZalbeLix> call,
                              Response<ResponseZalbeLix> response) {
        model.zalbeLixListener.onGetZalbeLixSuccess(response);
    }

    public ZalbeLixCallback(ZalbeLixModel model) {
        this.model = model;
    }


}
