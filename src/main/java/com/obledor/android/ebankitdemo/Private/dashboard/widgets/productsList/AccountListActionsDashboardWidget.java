/*
 * Dashboard widget for the account actions panel. Building its fragment also registers that
 * fragment with the given product slider, so that slider selections reach the panel through
 * onProductSelected.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.productsList;

import com.obledor.android.ebankitdemo.Private.dashboard.widgets.DashboardWidget;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class AccountListActionsDashboardWidget implements DashboardWidget{

    private HorizontalProductSliderFragment horizontalProductSliderFragment;

    public AccountListActionsDashboardWidget(HorizontalProductSliderFragment horizontalProductSliderFragment) {
        this.horizontalProductSliderFragment = horizontalProductSliderFragment;
    }
    @Override
    public BaseFragment fragment() {
        // Each call creates a new fragment and registers it as the slider's events listener. The
        // slider passed to the constructor must therefore be non-null.
        AccountListActionsFragment fragment = AccountListActionsFragment.newInstance();
        horizontalProductSliderFragment.setEventsListener(fragment);
        return fragment;
    }

    @Override
    public int widgetId() {
        return R.id.account_list_dashboard_widget;
    }
}
