/*
 * Fills a dashboard container with widgets, in list order. For each widget it adds a full-width,
 * wrap-height FrameLayout carrying the widget's ID, then commits a transaction that places the
 * widget's fragment in it. setWidgets must be called before setupWidgets.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.List;

public class DashboardWidgetAdapter {

    private static final String TAG = "DashboardWidgetAdapter";

    private List<DashboardWidget> dashboardWidgets;

    public void setWidgets(List<DashboardWidget> dashboardWidgets) {
        this.dashboardWidgets = dashboardWidgets;
    }

    public void setupWidgets(Context context, FragmentManager fragmentManager, ViewGroup contentDashboard) {
        for (DashboardWidget widget : dashboardWidgets) {
            FrameLayout frameLayout = new FrameLayout(context);
            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frameLayout.setLayoutParams(params);
            // The frame gets the widget's ID before the transaction so that replace can find it as
            // the fragment container.
            frameLayout.setId(widget.widgetId());
            contentDashboard.addView(frameLayout);

            FragmentTransaction ft = fragmentManager.beginTransaction();
            // fragment() is called once per widget; the widgets shown here return a new fragment
            // on each call.
            BaseFragment fragment = widget.fragment();
            try {
                // commit schedules the transaction rather than running it at once. If it throws,
                // the error is logged, that frame stays empty, and the loop goes on to the next
                // widget.
                ft.replace(widget.widgetId(), fragment).commit();
            } catch (Exception e) {
                Log.e(TAG, "Error instantiating dashboard widget");
            }
        }
    }
}
