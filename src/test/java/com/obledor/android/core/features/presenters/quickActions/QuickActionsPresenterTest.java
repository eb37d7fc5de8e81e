/*
 * Launches the app to its login screen, attaches a view to a QuickActionsPresenter and asks it to
 * load quick actions. Once the full list reaches the view, the loading indicator must be off. The
 * view's callbacks write into this test's fields, which the wait loop and the final assertion
 * read.
 */
package com.obledor.android.core.features.presenters.quickActions;

import static org.junit.Assert.assertFalse;

import com.obledor.android.core.features.views.quickActions.QuickActionsView;
import com.obledor.android.core.model.network.objects.quickActions.QuickAction;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import stubs.host.AppHost;

/** The quick actions' load: the saved selection and the customer's favourites, merged for the view. */
@RunWith(RobolectricTestRunner.class)
public class QuickActionsPresenterTest {

    /**
     * Holds whichever of showLoading and hideLoading ran last; stays false if neither is called.
     */
    private boolean loading;
    private ArrayList<QuickAction> all;

    @Test
    public void theLoadingIndicatorGoesOnceTheQuickActionsAreShown() {
        AppHost host = new AppHost();
        host.launch();
        host.runUntil(LoginActivity.class, Duration.ofSeconds(60));
        QuickActionsPresenter<QuickActionsView> presenter = new QuickActionsPresenter<>();
        presenter.attachView(new QuickActionsView() {
            @Override public void onGetAllQuickActions(ArrayList<QuickAction> list) { all = list; }
            @Override public void onGetSelectedQuickActions(ArrayList<QuickAction> list) { }
            @Override public void onSetQuickActionsListResult(boolean result, String errorMessage) { }
            @Override public void onUpdateQuickActionResult(boolean result, String errorMessage) { }
            @Override public void showLoading() { loading = true; }
            @Override public void hideLoading() { loading = false; }
        });
        // An empty saved selection is set before the load starts.
        presenter.setSelectedQuickActions(new ArrayList<>());
        presenter.getQuickActions(4712, new ArrayList<>());
        // Idles the host until onGetAllQuickActions has delivered a list or 30 seconds pass; the
        // loop has no update clause because the time check in its condition ends it.
        for (long end = System.currentTimeMillis() + 30_000; all == null && System.currentTimeMillis() < end; ) {
            host.idle();
        }
        // One assertion covers both failures: no list within the time limit, or the indicator
        // still on after the list arrived.
        assertFalse(all == null || loading);
    }
}
