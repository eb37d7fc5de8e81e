/*
 * Declares the success and failure callbacks for a same-bank transfer. Loading indicators come
 * from BaseView, and calls arrive through the generated view state.
 */
package com.obledor.android.core.features.views.transfer.sameBank;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface SameBankTransferView extends BaseView {

    void onSameBankTransferSuccess(BaseTransactionOutput output);

    void onSameBankTransferFailed(String errorMessage, ErrorObj obj);
}
