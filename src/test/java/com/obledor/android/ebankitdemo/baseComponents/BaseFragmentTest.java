/*
 * Hosts a minimal BaseFragment in a bare AppCompatActivity and exercises its error state.
 * showErrorState should put a title and a try-again button into the R.id.stateHandling container,
 * the button should run the given callback once, and cleanStateView should empty the container.
 * The main looper is idled after each call so posted view work has run before the checks.
 */
package com.obledor.android.ebankitdemo.baseComponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The state views that pages show in their R.id.stateHandling container. */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A page whose view is the state container, as the pages' layouts hold it. */
    public static class Page extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The page's whole view is the container, so the state views land directly inside it.
            FrameLayout view = new FrameLayout(inflater.getContext());
            view.setId(R.id.stateHandling);
            return view;
        }
    }

    @Test
    public void errorStateShowsMessageAndTryAgainButtonInStateContainer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Array so the lambda can count clicks.
        int[] clicks = {0};

        page.showErrorState(R.string.error_generic_server_error_message, () -> clicks[0]++);
        shadowOf(Looper.getMainLooper()).idle();

        View state = page.getView().findViewById(R.id.stateHandling);
        TextView title = state.findViewById(R.id.viewTitle);
        assertEquals(activity.getString(R.string.error_generic_server_error_message), title.getText().toString());
        assertTrue(title.isShown());
        // The click goes to the ebkButton inside viewButton, as AppHost.tap does for EbkButtons.
        state.findViewById(R.id.viewButton).findViewById(R.id.ebkButton).performClick();
        assertEquals(1, clicks[0]);

        page.cleanStateView();
        shadowOf(Looper.getMainLooper()).idle();
        // No children left: cleaning removes every state view from the container.
        assertEquals(0, ((ViewGroup) state).getChildCount());
    }
}
