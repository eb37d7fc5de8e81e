/*
 * Forwards the outcome of a document print task to the documentPrintListener of the given
 * ZalbeLixModel, passing the tag and error or the full Response unchanged. The listener is read on
 * each call, so it must be set when the result arrives.
 */
package zalbelix;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDocumentPrint;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentPrintCallback implements BaseModel.BaseModelInterface<ResponseDocumentPrint> {

    public final ZalbeLixModel model;

    @Override
    public void onTaskFailed(String tag, ErrorObj error) {
        model.documentPrintListener.onPrintDigitalDocumentFailed(tag, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseDocumentPrint> call,
                              Response<ResponseDocumentPrint> response) {
        model.documentPrintListener.onPrintDigitalDocumentSuccess(response);
    }

    public DocumentPrintCallback(ZalbeLixModel model) {
        this.model = model;
    }

}
