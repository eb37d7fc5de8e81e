/*
 * Pairs a container view ID with the fragment to show inside it on the dashboard.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets;

import androidx.annotation.IdRes;

import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

public interface DashboardWidget {
    @IdRes
    int widgetId();

    BaseFragment fragment();
}
