/*
 * Routes the outcome of a transactions PDF request to generateTransactionsPdfListener on the
 * DocumentPdfModel, forwarding the ResponseBase64 Response on success and the message with
 * ErrorObj on failure.
 */
package app.documentpdf;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Call;
import retrofit2.Response;

public class GenerateDocumentTransactionsPdfCallback implements BaseModel.BaseModelInterface<ResponseBase64> {

    /**
     * The listener is fetched from this model when each result arrives, so one assigned to the
     * field after construction is still reached.
     */
    public final DocumentPdfModel documentPdfModel;

    public GenerateDocumentTransactionsPdfCallback(DocumentPdfModel documentPdfModel) {
        this.documentPdfModel = documentPdfModel;
    }

    @Override
    public void onTaskFailed(String responseMessage, ErrorObj error) {
        documentPdfModel.generateTransactionsPdfListener.onGenerateDocumentTransactionsPdfFailed(responseMessage, error);
    }

    @Override
    public void onTaskSuccess(Call<ResponseBase64> call, Response<ResponseBase64> response) {
        documentPdfModel.generateTransactionsPdfListener.onGenerateDocumentTransactionsPdfSuccess(response);
    }
}
