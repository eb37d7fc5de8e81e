/*
 * Lists the result callbacks a ZalbeLix view must handle: for document types, for the ZalbeLix
 * data, and for printing a document, each with a typed response on success and a message with
 * ErrorObj on failure.
 */
package com.obledor.android.core.features.views.zalbeLix;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDigitalDocumentTypes;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseZalbeLix;
import com.obledor.android.core.model.network.response.zalbeLix.ResponseDocumentPrint;

public interface ZalbeLixView extends BaseView {
    /**
     * Success callbacks each take a different response type, unlike the failures, which all share
     * one signature.
     */
    void onDigitalDocumentTypesSuccess(ResponseDigitalDocumentTypes response);

    void onDigitalDocumentTypesFailed(String errorMessage, ErrorObj errorObj);

    void onGetZalbeLixSuccess(ResponseZalbeLix response);

    void onGetZalbeLixFailed(String errorMessage, ErrorObj errorObj);

    void onPrintDigitalDocumentSuccess(ResponseDocumentPrint response);

    void onPrintDigitalDocumentFailed(String errorMessage, ErrorObj errorObj);
}
