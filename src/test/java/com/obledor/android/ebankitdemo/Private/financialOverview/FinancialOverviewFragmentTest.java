/*
 * Opens the financial overview from Activity after login and reads the totals for the default
 * currency. It then switches the currency with the picker and reads again.
 */
package com.obledor.android.ebankitdemo.Private.financialOverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;

/** The financial overview, from My activity: the customer's assets and liabilities per currency. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FinancialOverviewFragmentTest {

    @Test
    public void overviewTotalsAssetsAndLiabilitiesOfTheChosenCurrency() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "eva", "eva-pass-5");
        PrivateArea.tap(host, "Activity");
        PrivateArea.tap(host, "Financial overview");
        assertTrue(PrivateArea.page(host) instanceof FinancialOverviewFragment);

        // Waiting for the net value first makes sure the figures have loaded. The expected values
        // agree with 2,480.00 - 12,000.00 = -9,520.00, and 2,480 / 14,480 rounds to 17.13 %.
        PrivateArea.shown(host, "-9,520.00");
        assertEquals("2,480.00", text(host, R.id.financial_overview_assets_value_tv));
        assertEquals("-12,000.00", text(host, R.id.financial_overview_liabilities_value_tv));
        assertEquals("17.13 %", text(host, R.id.financial_overview_assets_percentage_tv));

        host.tap(R.id.picker_main_layout, PrivateArea.TIMEOUT);
        PrivateArea.tap(host, "USD");
        PrivateArea.shown(host, "300.00");
        // After USD is picked and its 300.00 shows, the liabilities share must read 0.00 %.
        assertEquals("0.00 %", text(host, R.id.financial_overview_liabilities_percentage_tv));
    }

    private static String text(AppHost host, int id) {
        return ((TextView) host.current().findViewById(id)).getText().toString();
    }
}
