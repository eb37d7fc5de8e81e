/*
 * Contract the presenter uses to deliver scheduled-order results to the screen. Listing the
 * orders, loading detail and cancelling orders each have a success callback carrying a typed
 * result and a failure callback carrying a message and an error object.
 */
package com.obledor.android.core.features.views.scheduled;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.scheduled.ResponseCancelScheduledOrders;
import com.obledor.android.core.model.network.response.scheduled.ResponseScheduledTransactions;
import com.obledor.android.core.model.output.scheduled.ScheduledOrdersDetailOutput;

/**
 * Interface with callback methods that will be called from the Presenter layer when the server
 * response has arrived.
 */
public interface ScheduledOrdersView extends BaseView {

    void onGetScheduledOrdersSuccess(ResponseScheduledTransactions response);

    void onGetScheduledOrdersFailed(String errorMessage, ErrorObj errorObj);

    /**
     * The detail success callback receives a model output object, while the list and cancel
     * callbacks receive network response types.
     */
    void onGetScheduledOrdersDetailSuccess(ScheduledOrdersDetailOutput response);

    void onGetScheduledOrdersDetailFailed(String errorMessage, ErrorObj errorObj);

    void onCancelScheduledOrdersSuccess(ResponseCancelScheduledOrders response);

    void onCancelScheduledOrdersFailed(String errorMessage, ErrorObj errorObj);

}
