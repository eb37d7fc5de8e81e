/*
 * Requests three kinds of PDF document from the backend and passes the outcome to a Moxy view.
 * Each generate method checks its input and stores the input's component tag. It then builds a new
 * DocumentPdfModel with this presenter as all three of its listeners, creates the request and the
 * matching callback, and hands the Retrofit call to the model's executeTask. The listener methods
 * hide the loader once no task is pending for the stored tag, then forward the response body or
 * the error to the view. The two cache-cleaning methods are separate from this flow.
 */
package com.obledor.android.core.features.presenters.pdf;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.pdf.PDFDocumentsView;
import com.obledor.android.core.model.input.pdf.PDFDocumentDetailsInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentOperationInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.pdf.RequestDetailsPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentOperationPdf;
import com.obledor.android.core.model.network.request.pdf.RequestDocumentTransactionsPdf;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

import java.util.HashMap;

import app.documentpdf.DocumentPdfModel;
import app.documentpdf.GenerateDocumentDetailsPdfCallback;
import app.documentpdf.GenerateDocumentOperationPdfCallback;
import app.documentpdf.GenerateDocumentTransactionsPdfCallback;

import retrofit2.Call;
import retrofit2.Response;

public class PDFDocumentsPresenter<T extends PDFDocumentsView> extends BasePresenter<T> implements
        DocumentPdfModel.GenerateDocumentDetailsPdfListener,
        DocumentPdfModel.GenerateDocumentTransactionsPdfListener,
        DocumentPdfModel.GenerateDocumentOperationPdfListener {

    /**
     * Holds the tag of the most recent generate call. Every listener method checks pending tasks
     * against this single value, so if requests with different tags overlap, the check uses
     * whichever tag was stored last.
     */
    private Integer componentTag;
    /**
     * Replaced by each generate call, so once a new call starts, an earlier model is no longer
     * referenced here.
     */
    private DocumentPdfModel pdfModel;

    /**
     * Requests a details PDF. A null input is reported to the view as a failure with
     * InvalidInputErrorCode and the localized invalid-input message, without showing the loader or
     * changing componentTag or pdfModel.
     */
    public void generateDocumentDetailsPdf(PDFDocumentDetailsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGenerateDocumentDetailsPdfFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            pdfModel = new DocumentPdfModel(this, this, this);
            // showLoading is called only when existPendingTasks returns false for this tag, and
            // the check runs before executeTask for this request.
            if (!BaseModel.
                    existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            // The callback is stored on the model before executeTask, which receives that same
            // field as its callback argument.
            pdfModel.detailsPdfCallback = new GenerateDocumentDetailsPdfCallback(pdfModel);
            // The second and third arguments are always the literals "pdf" and "GenericProof", and
            // the other values come straight from the input.
            RequestDetailsPdf requestDetailsPdf = new RequestDetailsPdf(input.getExtendedProperties(), "pdf", "GenericProof", input.getPrintId(), input.getOperationNumber(), input.getTitle(), input.getElements());
            // Only the input's custom extra headers are supplied, and the first map argument is
            // null.
            HashMap<String, String> newHeaders = pdfModel.mergeMaps(null, input.getCustomExtraHeaders());
            // Passes true as the second argument of create, as the transactions request does,
            // while the operation request passes false.
            Call<ResponseBase64> generateDetailsPdfCall = NetworkService.getInstance().create(newHeaders, true).generateDetailsPdf(requestDetailsPdf);
            pdfModel.executeTask(input.getComponentTag(), generateDetailsPdfCall, pdfModel.detailsPdfCallback);
        }
    }

    /**
     * Follows the same sequence as generateDocumentDetailsPdf, but uses the operation id and
     * subject name for the request and the operation callback and listener methods.
     */
    public void generateDocumentOperationPdf(PDFDocumentOperationInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGenerateDocumentOperationPdfFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            pdfModel = new DocumentPdfModel(this, this, this);
            if (!BaseModel.
                    existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            pdfModel.operationPdfCallback = new GenerateDocumentOperationPdfCallback(pdfModel);
            RequestDocumentOperationPdf requestDocumentOperationPdf = new RequestDocumentOperationPdf(input.getExtendedProperties(), input.getOperationId(), input.getSubjectName());
            HashMap<String, String> newHeaders = pdfModel.mergeMaps(null, input.getCustomExtraHeaders());
            // Unlike the details and transactions calls, this one passes false as the second
            // argument of create.
            Call<ResponseBase64> generateOperationPdfCall = NetworkService.getInstance().create(newHeaders, false).generateOperationPdf(requestDocumentOperationPdf);
            pdfModel.executeTask(input.getComponentTag(), generateOperationPdfCall, pdfModel.operationPdfCallback);
        }
    }

    /**
     * Follows the same sequence again, building the request from the input's title, type and
     * nested input value, with the transactions callback.
     */
    public void generateDocumentTransactionsPdf(PDFDocumentTransactionsInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGenerateDocumentTransactionsPdfFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
        } else {
            componentTag = input.getComponentTag();
            pdfModel = new DocumentPdfModel(this, this, this);
            if (!BaseModel.
                    existPendingTasks(componentTag)) {
                getViewState().showLoading();
            }
            pdfModel.transactionsPdfCallback = new GenerateDocumentTransactionsPdfCallback(pdfModel);
            RequestDocumentTransactionsPdf requestDocumentTransactionsPdf = new RequestDocumentTransactionsPdf(input.getExtendedProperties(), input.getTitle(), input.getType(), input.getInput());
            HashMap<String, String> newHeaders = pdfModel.mergeMaps(null, input.getCustomExtraHeaders());
            Call<ResponseBase64> generateTransactionsPdfCall = NetworkService.getInstance().create(newHeaders, true).generateTransactionsPdf(requestDocumentTransactionsPdf);
            pdfModel.executeTask(input.getComponentTag(), generateTransactionsPdfCall, pdfModel.transactionsPdfCallback);
        }
    }

    /**
     * Both cache methods only ask NetworkService to drop the cached response stored under the
     * given path. They touch neither the view nor the presenter's fields.
     */
    public void cleanCacheGenerateDocument() {
        NetworkService.cleanResponseFromCache("private/documents/generateDocument");
    }

    public void cleanCacheStatementsPdf() {
        NetworkService.cleanResponseFromCache("private/documents/generateStatementsDocumentPDF");
    }

    /**
     * Hides the loader only if no task is still pending for the stored tag, then forwards the
     * message and error unchanged.
     */
    @Override
    public void onGenerateDocumentDetailsPdfFailed(String statusMessage, ErrorObj error) {
        if (!BaseModel.
                existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGenerateDocumentDetailsPdfFailed(statusMessage, error);
    }

    /**
     * The loader is hidden before the view is told of the result.
     */
    @Override
    public void onGenerateDocumentDetailsPdfSuccess(Response<ResponseBase64> result) {
        if (!BaseModel.
                existPendingTasks(componentTag))
            getViewState().hideLoading();
        // A null Response is forwarded as null. Otherwise its body is forwarded, which Retrofit
        // also leaves null for a non-successful response, so the view must handle null in both
        // cases.
        if (result != null)
            getViewState().onGenerateDocumentDetailsPdfSuccess(result.body());
        else
            getViewState().onGenerateDocumentDetailsPdfSuccess(null);
    }

    /**
     * The operation and transactions listeners repeat the pattern of the details listeners for
     * their own view methods.
     */
    @Override
    public void onGenerateDocumentOperationPdfFailed(String statusMessage, ErrorObj error) {
        if (!BaseModel.
                existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGenerateDocumentOperationPdfFailed(statusMessage, error);
    }

    @Override
    public void onGenerateDocumentOperationPdfSuccess(Response<ResponseBase64> result) {
        if (!BaseModel.
                existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (result != null)
            getViewState().onGenerateDocumentOperationPdfSuccess(result.body());
        else
            getViewState().onGenerateDocumentOperationPdfSuccess(null);
    }

    @Override
    public void onGenerateDocumentTransactionsPdfFailed(String statusMessage, ErrorObj error) {
        if (!BaseModel.
                existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGenerateDocumentTransactionsPdfFailed(statusMessage, error);
    }

    @Override
    public void onGenerateDocumentTransactionsPdfSuccess(Response<ResponseBase64> result) {
        if (!BaseModel.
                existPendingTasks(componentTag))
            getViewState().hideLoading();
        if (result != null)
            getViewState().onGenerateDocumentTransactionsPdfSuccess(result.body());
        else
            getViewState().onGenerateDocumentTransactionsPdfSuccess(null);
    }
}
