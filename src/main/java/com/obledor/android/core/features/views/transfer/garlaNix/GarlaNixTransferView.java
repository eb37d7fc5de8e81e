/*
 * Declares the callbacks a presenter uses to report GarlaNix transfer, add-contact, PrideNix,
 * cross-contact subscription and permission results. Each comes as a success/failure pair, and
 * showLoading and hideLoading are inherited through BaseView.
 */
package com.obledor.android.core.features.views.transfer.garlaNix;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.countryCodes.GarlaNixPrideNixOutput;
import com.obledor.android.core.model.output.garlaNix.GarlaNixContactsWithCrossContactOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

import java.util.List;

/**
 * Presenters reach implementations through GarlaNixTransferView$$State, which queues each call
 * until a view is attached.
 */
public interface GarlaNixTransferView extends BaseView {

    void onGarlaNixTransferSuccess(BaseTransactionOutput output);

    void onGarlaNixTransferFailed(String errorMessage, ErrorObj obj);

    void onAddContactSuccess(GarlaNixContactsWithCrossContactOutput contactsOutput);

    void onAddContactError(String errorMessage, ErrorObj obj);

    void onGetPrideNixSuccess(GarlaNixPrideNixOutput prideNixOutput);

    void onGetPrideNixError(String errorMessage, ErrorObj obj);

    void onGarlaNixCrossContactSubscriptionsSuccess(GarlaNixContactsWithCrossContactOutput contactsOutput);

    void onGarlaNixCrossContactSubscriptionsFailed(String errorMessage, ErrorObj obj);

    /**
     * Both permission callbacks carry the list of denied permissions alongside the message and
     * ErrorObj.
     */
    void onMandatoryPermissionsFailed(String errorMessage, ErrorObj obj, List<String> deniedPermissions);

    void userInvalidateMandatoryPermission(String errorMessage, ErrorObj obj, List<String> deniedPermissions);
}
