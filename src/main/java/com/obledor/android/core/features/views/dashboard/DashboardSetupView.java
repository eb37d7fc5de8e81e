/*
 * Declares the dashboard setup callbacks: success with account and pending-product flags plus a
 * pending-process list, or failure with no details.
 */
package com.obledor.android.core.features.views.dashboard;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;

public interface DashboardSetupView extends BaseView {

    void onDashboardSetupSuccess(boolean hasGrantedAccount, boolean hasPendingProducts, ProductPendingProcessesListOutput productsPendingStatusMap);
    void onDashboardSetupFailed();

}
