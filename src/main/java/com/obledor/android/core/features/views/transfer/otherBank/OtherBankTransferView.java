/*
 * Declares what a view is told about two separate requests, loading transfer categories and
 * submitting an other-bank transfer. Each request has a success callback and a failure callback
 * that takes a message and an error object.
 */
package com.obledor.android.core.features.views.transfer.otherBank;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface OtherBankTransferView extends BaseView {

    void onGetTransferCategoriesSuccess(ResponseGenericParameter response);

    void onGetTransferCategoriesFailed(String message, ErrorObj error);

    void onOtherBankTransferSuccess(BaseTransactionOutput transactionOutput);

    void onOtherBankTransferFailed(String message, ErrorObj error);
}
