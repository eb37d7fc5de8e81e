/*
 * Logs in and walks the bottom bar. It checks that More lists exactly one entry, then opens My
 * activity and one of its rows, and checks which fragment is shown each time.
 */
package com.obledor.android.ebankitdemo.Private.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Private.myActivity.MyActivityFragment;
import com.obledor.android.ebankitdemo.Private.pendingProcesses.PendingProcessFragment;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;

/** The bottom bar's pages that list the login's menus: More and My activity, each row opening its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreFragmentTest {

    @Test
    public void moreListsOnlyItsAllowedEntryAndActivityRowsOpenTheirPages() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "nora", "nora-pass-6");

        PrivateArea.tap(host, "More");
        RecyclerView more = host.current().findViewById(R.id.moreOptionsListView);
        // The adapter's count, not the laid-out rows, shows that no other entry is offered.
        assertEquals(1, more.getAdapter().getItemCount());
        assertEquals("Loyalty cards", ((TextView) more.getChildAt(0).findViewById(R.id.favourite_description_tv)).getText().toString());

        PrivateArea.tap(host, "Activity");
        assertTrue(PrivateArea.page(host) instanceof MyActivityFragment);
        PrivateArea.tap(host, "Pending processes");
        assertTrue(PrivateArea.page(host) instanceof PendingProcessFragment);
        // The pending processes page must also show its data, not just be the right fragment.
        PrivateArea.shown(host, "Savings account");
    }
}
