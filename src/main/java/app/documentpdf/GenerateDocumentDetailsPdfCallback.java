/*
 * Routes BaseModel's result for a details PDF request to generateDetailsPdfListener on the shared
 * DocumentPdfModel, passing the ResponseBase64 Response on success or the message and ErrorObj on
 * failure.
 */
package app.documentpdf;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Call;
import retrofit2.Response;

public class GenerateDocumentDetailsPdfCallback implements BaseModel.BaseModelInterface<ResponseBase64> {

    /**
     * Shared with the operation and transactions callbacks; only generateDetailsPdfListener is
     * read here.
     */
    public final DocumentPdfModel documentPdfModel;

    public GenerateDocumentDetailsPdfCallback(DocumentPdfModel documentPdfModel) {
        this.documentPdfModel = documentPdfModel;
    }

    @Override
    public void onTaskFailed(String responseMessage, ErrorObj error) {
        documentPdfModel.generateDetailsPdfListener.onGenerateDocumentDetailsPdfFailed(responseMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
        documentPdfModel.generateDetailsPdfListener.onGenerateDocumentDetailsPdfSuccess(response);
    }
}
