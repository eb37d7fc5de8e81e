/*
 * Declares the callbacks giving a view a transfer-periodicities result: the response on success,
 * or a message and error object on failure.
 */
package com.obledor.android.core.features.views.transfer;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

public interface TransfersPeriodicitiesView extends BaseView {

    void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter response);

    void onGetTransferPeriodicitiesFailed(String message, ErrorObj error);
}
