/*
 * Forwards the outcome of a digital document types task to the documentTypesListener of the given
 * ZalbeLixModel, passing the tag and error or the full Response unchanged. The listener is read
 * from the model on every call, so it must be set when the result arrives.
 */
package zalbelix;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDigitalDocumentTypes;

import retrofit2.Call;
import retrofit2.Response;

public class DigitalDocumentTypesCallback implements BaseModel.BaseModelInterface<ResponseDigitalDocumentTypes> {

    public final ZalbeLixModel model;

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.documentTypesListener.onDigitalDocumentTypesFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseDigitalDocumentTypes> call,
                              Response<ResponseDigitalDocumentTypes> response) {
        model.documentTypesListener.onDigitalDocumentTypesSuccess(response);
    }

    public DigitalDocumentTypesCallback(ZalbeLixModel model) {
        this.model = model;
    }

}
