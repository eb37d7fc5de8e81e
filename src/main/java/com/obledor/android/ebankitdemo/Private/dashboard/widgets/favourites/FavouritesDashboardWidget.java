/*
 * Dashboard widget that shows the favourites shortcut fragment inside the container with ID
 * favourites_dashboard_widget.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.favourites;

import com.obledor.android.ebankitdemo.Private.dashboard.widgets.DashboardWidget;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.shortcutWidgets.FavouritesWidgetFragment;

public class FavouritesDashboardWidget implements DashboardWidget {
    @Override
    public int widgetId() {
        return R.id.favourites_dashboard_widget;
    }

    @Override
    public BaseFragment fragment() {
        // Each call makes a new fragment instance.
        return new FavouritesWidgetFragment();
    }
}
