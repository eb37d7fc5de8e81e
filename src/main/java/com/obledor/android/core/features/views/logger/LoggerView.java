/*
 * Declares the logger callbacks: the result of sending several log requests, as a confirmation or
 * as a code and an error object, and a crash report result string.
 */
package com.obledor.android.core.features.views.logger;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

public interface LoggerView extends BaseView {

    void onSendLogMultipleRequestsSuccess(ResponseGenericConfirmation responseGenericConfirmation);

    void onSendLogMultipleRequestsFailed(String code, ErrorObj error);

    void onSendCrashReportResult(String error);
}
