/*
 * Registers the latest-transactions widget with the dashboard: fragment() builds a new
 * DashboardLatestTransactionsFragment on every call, and widgetId() returns the resource id that
 * identifies this widget.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.latestTransactions;

import com.obledor.android.ebankitdemo.Private.dashboard.widgets.DashboardWidget;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class LatestTransactionsDashboardWidget implements DashboardWidget {
    @Override
    public BaseFragment fragment() {
        return DashboardLatestTransactionsFragment.newInstance();
    }

    @Override
    public int widgetId() {
        return R.id.latest_transactions_dashboard_widget;
    }
}
