/*
 * Declares the callbacks a presenter uses to report three PDF requests. Each reports success with
 * a ResponseBase64 or failure with a message and an ErrorObj, and the loading calls come through
 * BaseView.
 */
package com.obledor.android.core.features.views.pdf;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;

public interface PDFDocumentsView extends BaseView {

    void onGenerateDocumentOperationPdfSuccess(ResponseBase64 response);

    void onGenerateDocumentOperationPdfFailed(String message, ErrorObj error);

    void onGenerateDocumentTransactionsPdfSuccess(ResponseBase64 response);

    void onGenerateDocumentTransactionsPdfFailed(String message, ErrorObj error);

    void onGenerateDocumentDetailsPdfSuccess(ResponseBase64 response);

    void onGenerateDocumentDetailsPdfFailed(String message, ErrorObj error);

}
