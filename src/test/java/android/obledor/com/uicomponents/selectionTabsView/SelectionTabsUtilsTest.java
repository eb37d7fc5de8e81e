/*
 * Checks that setButtonUISettings copies the object's all-caps flag onto a plain Button. The
 * button starts with all-caps off and the object asks for it on, so only a copy of the flag can
 * make the assertion pass.
 */
package android.obledor.com.uicomponents.selectionTabsView;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** A tab's button styled from its button object. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTabsUtilsTest {

    @Test
    public void allCapsOfTheObjectIsAppliedToTheButton() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        // As the tabs' template button has it.
        button.setAllCaps(false);
        SelectionTabsIconButtonObject object = new SelectionTabsIconButtonObject("Share", () -> { }, 0);
        object.setButtonTextAllCaps(true);
        SelectionTabsUtils.setButtonUISettings(object, button, RuntimeEnvironment.getApplication());
        assertTrue(button.isAllCaps());
    }
}
