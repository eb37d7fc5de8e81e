/*
 * Logs in as a customer with no products. It checks that the dashboard holds only the first-access
 * widget, and that opening products from the bottom bar shows NoAccessFragment with its
 * account-opening text.
 */
package com.obledor.android.ebankitdemo.Private.noAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;

/** A customer without products: the dashboard offers a first account, and a page that needs one shows the no-access page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoAccessFragmentTest {

    @Test
    public void customerWithoutProductsGetsTheFirstAccessOffersAndNoAccessToProducts() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "dora", "dora-pass-4");
        PrivateArea.shown(host, "Open a savings account");
        ViewGroup widgets = host.current().findViewById(R.id.widgets_container);
        // There must be exactly one child, and it must be the first-access widget.
        assertEquals(1, widgets.getChildCount());
        assertEquals(R.id.first_access_dashboard_widget, widgets.getChildAt(0).getId());

        PrivateArea.tap(host, host.current().getString(R.string.navigation_products));
        // The menu label is read from resources, so the tap follows the app's own wording.
        assertTrue(PrivateArea.page(host) instanceof NoAccessFragment);
        PrivateArea.shown(host, host.current().getString(R.string.accOpening_needAccount));
    }
}
