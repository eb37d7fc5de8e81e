/*
 * Bundles three listeners for PDF generation requests (operation, transactions and details), each
 * answered with a ResponseBase64. Unlike the other models, one constructor sets all three at once,
 * so a single model can serve all three Generate…PdfCallback classes, each reading only its own
 * listener field when its request ends.
 */
package app.documentpdf;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import retrofit2.Response;

public class DocumentPdfModel extends BaseModel {

    public GenerateDocumentOperationPdfListener generateOperationPdfListener;
    public GenerateDocumentTransactionsPdfListener generateTransactionsPdfListener;
    public GenerateDocumentDetailsPdfListener generateDetailsPdfListener;

    /**
     * Typed to BaseModelInterface<ResponseBase64>, which each Generate…PdfCallback class
     * implements.
     */
    public BaseModelInterface<ResponseBase64> operationPdfCallback;
    public BaseModelInterface<ResponseBase64> transactionsPdfCallback;
    public BaseModelInterface<ResponseBase64> detailsPdfCallback;

    /**
     * A null argument leaves that listener unset, which matters only to the callback that reads
     * it.
     */
    public DocumentPdfModel(GenerateDocumentOperationPdfListener generateOperationPdfListener, GenerateDocumentTransactionsPdfListener generateTransactionsPdfListener, GenerateDocumentDetailsPdfListener generateDetailsPdfListener) {
        this.generateOperationPdfListener = generateOperationPdfListener;
        this.generateTransactionsPdfListener = generateTransactionsPdfListener;
        this.generateDetailsPdfListener = generateDetailsPdfListener;
    }

    /**
     * The three interfaces share the ResponseBase64 success type and the message plus ErrorObj
     * failure shape, differing only in method names so one object can implement several.
     */
    public interface GenerateDocumentOperationPdfListener {
        void onGenerateDocumentOperationPdfSuccess(Response<ResponseBase64> response);

        void onGenerateDocumentOperationPdfFailed(String responseMessage, ErrorObj error);
    }

    public interface GenerateDocumentTransactionsPdfListener {
        void onGenerateDocumentTransactionsPdfSuccess(Response<ResponseBase64> response);

        void onGenerateDocumentTransactionsPdfFailed(String responseMessage, ErrorObj error);
    }

    public interface GenerateDocumentDetailsPdfListener {
        void onGenerateDocumentDetailsPdfSuccess(Response<ResponseBase64> response);

        void onGenerateDocumentDetailsPdfFailed(String responseMessage, ErrorObj error);
    }
}
