package com.obledor.android.ebankitdemo.samples;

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
import stubs.host.UserSteps;

/** The components' samples, opened from the Activity menu: the amounts sample formats what is typed, and nothing without an amount. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllComponentsSampleFragmentTest {

    @Test
    public void amountsSampleFormatsTheAmountInTheCurrency() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = PrivateArea.steps(host, "wendy", "wendy-pass-22");
        steps.run("tap #nav_activity; tap Components; tap Amounts and currencies; type #currencyNameET EUR; tap #resultBt");
        // With no amount typed, the result stays empty.
        assertEquals("", text(host, R.id.result1TV));
        steps.run("type #valueET 1234.5; tap #resultBt");
        // Grouping and decimal marks depend on the locale, so 1234.5 may read "1,234.50" or
        // "1.234,50"; the pattern takes either.
        assertTrue(text(host, R.id.result1TV), text(host, R.id.result1TV).matches(".*1.?234[.,]50.*"));
    }

    private static String text(AppHost host, int id) {
        // The result is read from whichever window holds the view, not only the activity's.
        for (android.view.View window : host.windows()) {
            TextView view = window.findViewById(id);
            if (view != null) {
                return view.getText().toString();
            }
        }
        throw new AssertionError("no view " + id);
    }
}
