/*
 * Robolectric tests of EbkAlertView shown as a fragment dialog in a started AppCompatActivity.
 * Each test shows an alert through show, looks it up again by EbkAlertView.TAG in the support
 * fragment manager and taps a button through click. It then checks the clicks list and whether the
 * fragment is still there. Fragment commits and dismissals run on the main looper rather than at
 * once, so every step that changes the dialog is followed by idle.
 */
package android.obledor.com.uicomponents.alertView;

import android.obledor.com.uicomponents.R;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The alert shown the way the app's BaseActivity shows it (showAlertWithOneButton and
 * showAlertWithTwoButtons): created by type, texts and buttons set on its fields, shown by tag.
 */
@RunWith(RobolectricTestRunner.class)
public class EbkAlertViewTest {

    private AppCompatActivity activity;
    /**
     * Records, in order, the text of each button whose action ran, across every show within one
     * test.
     */
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() runs onCreate, so the activity and the dialogs it hosts
        // are created with it.
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
    }

    private EbkAlertButtonObject button(String text) {
        // The action only records the text, which tells the asserts which button's callback fired.
        return new EbkAlertButtonObject(text, () -> clicks.add(text));
    }

    private void show(EbkAlertButtonObject first, EbkAlertButtonObject second) {
        // The alert is created from a type id, and its title, message and buttons are then set
        // directly on its fields before it is shown.
        EbkAlertView alert = EbkAlertView.createAlert(EbkAlertView.AlertType.WARNING.id());
        alert.mTitleInfo = new EbkAlertTextObject("Logout");
        alert.mMessageInfo = new EbkAlertTextObject("Do you want to leave?");
        alert.mFirstButton = first;
        alert.mSecondButton = second;
        alert.show(activity.getSupportFragmentManager(), EbkAlertView.TAG);
        // Idling lets the show transaction commit; without it shown() would find no fragment yet.
        idle();
    }

    private EbkAlertView shown() {
        return (EbkAlertView) activity.getSupportFragmentManager().findFragmentByTag(EbkAlertView.TAG);
    }

    private void click(int buttonId) {
        // Each button id names a container, and the click goes to the ebkButton view inside it.
        shown().requireView().findViewById(buttonId).findViewById(R.id.ebkButton).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachButtonCallsItsOwnCallbackAndClosesTheAlert() {
        show(button("Yes"), button("No"));
        click(R.id.first_button);
        assertEquals(Arrays.asList("Yes"), clicks);
        // A null lookup means the dialog dismissed itself after the tap.
        assertNull(shown());

        show(button("Yes"), button("No"));
        click(R.id.second_button);
        // The list still holds "Yes" from the first show, so the second show adds only "No".
        assertEquals(Arrays.asList("Yes", "No"), clicks);
        assertNull(shown());
    }

    @Test
    public void oneButtonAlertHidesTheSecondButtonAndStaysUntilTheButtonIsTapped() {
        // A null second button gives the one-button form.
        show(button("OK"), null);
        assertEquals(View.GONE, shown().requireView().findViewById(R.id.second_button).getVisibility());

        shown().requireDialog().onBackPressed();
        idle();
        // Still found after a back press, so this alert stays open until its button is tapped.
        assertNotNull(shown());

        click(R.id.first_button);
        assertEquals(Arrays.asList("OK"), clicks);
        assertNull(shown());
    }
}
