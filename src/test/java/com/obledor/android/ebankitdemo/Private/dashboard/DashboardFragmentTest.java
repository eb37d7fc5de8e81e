package com.obledor.android.ebankitdemo.Private.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppHost;

/** The dashboard after login: its widgets, in order, with the customer's data. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    @Test
    public void widgetsStandInOrderOneBelowAnotherAndShowTheCustomersData() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "nora", "nora-pass-6");
        PrivateArea.shown(host, "Monthly savings");
        PrivateArea.shown(host, "Rent");
        host.idle();

        ViewGroup widgets = host.current().findViewById(R.id.widgets_container);
        int[] order = {R.id.account_list_dashboard_widget, R.id.top_campaign_banner_dashboard_widget, R.id.pending_processes_dashboard_widget,
                R.id.latest_transactions_dashboard_widget, R.id.favourites_dashboard_widget, R.id.bottom_campaign_banner_dashboard_widget};
        assertEquals(order.length, widgets.getChildCount());
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], widgets.getChildAt(i).getId());
            if (i > 0) {
                assertTrue(widgets.getChildAt(i).getTop() >= widgets.getChildAt(i - 1).getBottom());
            }
        }
        assertEquals("Savings account", text(host.current().findViewById(R.id.pending_processes_rv), 0, R.id.pending_process_description_tv));
        RecyclerView latest = host.current().findViewById(R.id.dashboard_latest_transactions_rv);
        assertEquals(2, latest.getChildCount());
        assertEquals("Savings", text(latest, 0, R.id.operation_description_tv));
        assertEquals("Rent", text(latest, 1, R.id.operation_description_tv));
    }

    @Test
    public void theAccountShortcutsFollowTheProductShownInTheSlider() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "nora", "nora-pass-6");
        View shortcuts = host.current().findViewById(R.id.layout_product_shortcuts_ll);
        PrivateArea.shown(host, "Nora current account");
        ViewPager slider = host.current().findViewById(R.id.horizontal_product_vp);

        assertEquals(View.VISIBLE, shortcuts.getVisibility());
        slider.setCurrentItem(1);
        host.idle();
        assertEquals(View.GONE, shortcuts.getVisibility());
        slider.setCurrentItem(2); // one past the last product: the slider goes round to the first
        host.idle();
        assertEquals(View.VISIBLE, shortcuts.getVisibility());
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
