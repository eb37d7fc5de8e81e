/*
 * Declares what a presenter reports to a cart transactions screen: success or failure for listing
 * transactions, deleting one, fetching details and fetching the cart counter. Each failure carries
 * a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.cart;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.cart.ResponseCartCounter;
import com.obledor.android.core.model.network.response.cart.ResponseCartProcess;
import com.obledor.android.core.model.network.response.cart.ResponseCartTransactions;
import com.obledor.android.core.model.output.cart.CartTransactionDetailsOutput;

public interface CartTransactionsView extends BaseView {
    void onGetCartTransactionsSuccess(ResponseCartTransactions output);

    void onGetCartTransactionsFailed(String errorMessage, ErrorObj errorObj);

    void onDeleteCartTransactionSuccess(ResponseCartProcess responseCartProcess);

    void onDeleteCartTransactionFailed(String errorMessage, ErrorObj errorObj);

    /**
     * Details success takes a CartTransactionDetailsOutput, while the other successes take network
     * response types.
     */
    void onGetCartTransactionDetailsSuccess(CartTransactionDetailsOutput output);

    void onGetCartTransactionDetailsFailed(String errorMessage, ErrorObj errorObj);

    void onGetCartCounterSuccess(ResponseCartCounter responseCartCounter);

    void onGetCartCounterFailed(String errorMessage, ErrorObj errorObj);
}
