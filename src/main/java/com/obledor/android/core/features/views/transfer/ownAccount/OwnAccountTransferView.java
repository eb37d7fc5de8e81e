/*
 * Declares the success and failure callbacks for an own-account transfer. Loading indicators come
 * through BaseView, and presenters reach implementations via the generated view state.
 */
package com.obledor.android.core.features.views.transfer.ownAccount;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface OwnAccountTransferView extends BaseView {

    void onOwnAccountTransferSuccess(BaseTransactionOutput output);

    void onOwnAccountTransferFailed(String errorMessage, ErrorObj obj);

}
