/*
 * Declares how a view learns a transfer-categories request's outcome: a response on success, or a
 * message with an error object on failure.
 */
package com.obledor.android.core.features.views.transfer;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;

public interface TransfersCategoriesView extends BaseView {

    void onGetTransferCategoriesSuccess(ResponseGenericParameter response);

    void onGetTransferCategoriesFailed(String message, ErrorObj error);
}
