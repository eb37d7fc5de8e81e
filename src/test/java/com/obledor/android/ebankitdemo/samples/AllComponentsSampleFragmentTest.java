/*
 * Robolectric UI tests with native graphics that sign in through PrivateArea.steps, drive the app
 * with scripted UserSteps commands (tap a view id or label, type into a field), and read results
 * by searching each window of the AppHost for a view id.
 */
package com.obledor.android.ebankitdemo.samples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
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
        // With a currency but no value typed, the result stays empty.
        assertEquals("", text(host, R.id.result1TV));
        steps.run("type #valueET 1234.5; tap #resultBt");
        // Accepts 1234.5 shown with two decimals and any grouping or decimal sign, e.g. "1,234.50"
        // or "1.234,50"; the first argument reports the actual text on failure.
        assertTrue(text(host, R.id.result1TV), text(host, R.id.result1TV).matches(".*1.?234[.,]50.*"));
    }

    @Test
    public void textFieldsSampleKeepsItsDecimalPlacesWhenTheCountTypedIsTooLarge() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = PrivateArea.steps(host, "wendy", "wendy-pass-22");
        steps.run("tap #nav_activity; tap Components; tap Text fields; type #nrDecimalPlaces 2; type #amountInputType 5; tap #setDecimalFormatValues");
        // 99999999999 overflows an int, so the earlier count of 2 must stay and 7 shows as "7.00"
        // or "7,00".
        steps.run("type #nrDecimalPlaces 99999999999; type #amountInputType 7; tap #setDecimalFormatValues");
        // The result field may sit in any window, so each is searched; the first match is checked,
        // and none found fails the test.
        for (android.view.View window : host.windows()) {
            EbkEditTextView result = window.findViewById(R.id.amountInputTypeResult);
            if (result != null) {
                assertTrue(result.getText(), result.getText().matches("7[.,]00"));
                return;
            }
        }
        throw new AssertionError("no amount result");
    }

    /**
     * Returns the text of the first view with this id across the host's windows, failing if no
     * window has one.
     */
    private static String text(AppHost host, int id) {
        for (android.view.View window : host.windows()) {
            TextView view = window.findViewById(id);
            if (view != null) {
                return view.getText().toString();
            }
        }
        throw new AssertionError("no view " + id);
    }
}
