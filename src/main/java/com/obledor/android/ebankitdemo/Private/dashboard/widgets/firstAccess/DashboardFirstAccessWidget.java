/*
 * Registers the first-access offers carousel as a dashboard widget. Each fragment() call returns a
 * new DashboardFirstAccessWidgetFragment, and widgetId() ties it to the
 * first_access_dashboard_widget view id.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.firstAccess;

import com.obledor.android.ebankitdemo.Private.dashboard.widgets.DashboardWidget;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public class DashboardFirstAccessWidget implements DashboardWidget {

    @Override
    public BaseFragment fragment() {
        return DashboardFirstAccessWidgetFragment.newInstance();
    }

    @Override
    public int widgetId() {
        return R.id.first_access_dashboard_widget;
    }
}
