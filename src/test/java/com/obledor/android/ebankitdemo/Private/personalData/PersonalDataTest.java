/*
 * Drives the personal-data pages (export, forget and consents) for signed-in users, plus the
 * consents prompt that appears inside the login screen. Most tests call signedIn, which stores a
 * new AppHost in the host field that shows and toggles read. Tests that need another user or the
 * login flow set host themselves before anything reads it. Consent toggles are found by walking
 * the consents list's views depth-first, so list indices follow the on-screen order.
 */
package com.obledor.android.ebankitdemo.Private.personalData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Private.consentsManagement.ConsentsManagerFragment;
import com.obledor.android.ebankitdemo.Private.personalData.exportData.ExportDataManagerFragment;
import com.obledor.android.ebankitdemo.Private.personalData.exportData.list.ExportDataEmptyFilesListFragment;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * Personal data and consents from the app's start: sara exports her data (from an empty list),
 * asks the bank to forget it and changes a consent in My profile; sven answers the consents that
 * the login asks for, each shown in its dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDataTest {

    private AppHost host;

    /**
     * PrivateArea.steps signs sara in on the new host and returns the step runner for it.
     */
    private UserSteps signedIn() {
        host = new AppHost();
        return PrivateArea.steps(host, "sara", "sara-pass-20");
    }

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    @Test
    public void dataIsExportedFromTheEmptyListAndItsFileListed() throws Exception {
        UserSteps steps = signedIn();
        // Confirming with no data types chosen must raise the incorrect-fields warning.
        steps.run("tap My profile; tap Export data; tap #export_data_button; tap #export_data_confirm_bt");
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        // After the two types are picked, the summary must list Messages. Coming back to Export
        // data afterwards must list the new file, seen through its "XML 162" text.
        steps.run("tap #data_types_picker; pick Personal details; pick Messages; tap Confirm; tap #export_data_confirm_bt; wait Messages;"
                + "tap #confirm_btn; wait Your data will be in the list of files.; tap #conclusion_done_button;"
                + "tap #nav_dashboard; tap My profile; tap Export data; wait XML 162");
    }

    @Test
    public void theRequestStartsFromAnEmptyListFoundEmptyAgain() throws Exception {
        host = new AppHost();
        UserSteps steps = PrivateArea.steps(host, "bruno", "bruno-pass-2"); // no file or picture, and none made by these tests
        steps.run("tap My profile; tap Export data");
        // Polls until the page is the export manager and its child container holds the empty-files
        // fragment, so the direct call below acts on that state.
        host.run(() -> PrivateArea.page(host) instanceof ExportDataManagerFragment
                && PrivateArea.page(host).getChildFragmentManager().findFragmentById(R.id.fragmentTransactionContainer)
                instanceof ExportDataEmptyFilesListFragment, PrivateArea.TIMEOUT, "the empty list of files");
        ((ExportDataManagerFragment) PrivateArea.page(host)).gotoEmptyListFragment();
        steps.run("tap #export_data_button; tap #export_data_confirm_bt");
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
    }

    @Test
    public void forgettingTheDataNeedsAReason() throws Exception {
        UserSteps steps = signedIn();
        // Confirming without a reason must raise the warning.
        steps.run("tap My profile; tap Forget data; tap #forget_data_confirm_bt");
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        steps.run("tap #reason_picker; pick I worry about my privacy; tap #forget_data_confirm_bt; wait I worry about my privacy;"
                + "tap #confirm_btn; wait The bank will forget your data.");
    }

    /** The consents page's toggles, in the list's order. */
    private List<CompoundButton> toggles() {
        // Walks the tree again on every call, so after navigating it reads the page that is
        // showing at that moment.
        List<CompoundButton> found = new ArrayList<>();
        collect(host.current().findViewById(R.id.consents_rv), found);
        return found;
    }

    /**
     * A CompoundButton is collected and not searched further, and plain views add nothing.
     * Children are visited in index order. A null view passes neither instanceof test, so a
     * missing consents_rv gives an empty list.
     */
    private static void collect(View view, List<CompoundButton> found) {
        if (view instanceof CompoundButton) {
            found.add((CompoundButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Test
    public void aConsentIsChangedAndAMandatoryOneIsNot() throws Exception {
        UserSteps steps = signedIn();
        steps.run("tap My profile; tap Consents; wait Marketing by e-mail");
        // At first the first toggle cannot be changed and the second is off.
        assertFalse(toggles().get(0).isEnabled());
        assertFalse(toggles().get(1).isChecked());
        // The [2] suffix picks which matching switch is tapped. The checks after reopening expect
        // the second toggle to come back on.
        steps.run("tap #switchCompatView[2]");
        // Ten idle passes run before leaving the page; the checks after reopening depend on the
        // change being stored by then.
        for (int i = 0; i < 10; i++) {
            host.idle(); // the answer reaches the bank
        }
        steps.run("tap #nav_dashboard; tap My profile; tap Consents; wait Marketing by e-mail");
        // After a fresh visit, the fixed first toggle stays on and the second now shows the
        // change.
        assertTrue(toggles().get(0).isChecked());
        assertTrue(toggles().get(1).isChecked());
    }

    @Test
    public void theLoginAsksForTheConsentsNotAnsweredThenNoMore() throws Exception {
        // sven goes through the login screen by hand, because his consents are asked for inside
        // LoginActivity before the private area opens.
        host = new AppHost();
        host.signIn("sven", "sven-pass-20");
        host.launch();
        host.runUntil(LoginActivity.class, PrivateArea.TIMEOUT);
        host.tap(R.id.login_button, PrivateArea.TIMEOUT);
        // Waits until the login frame holds the consents fragment rather than for a new activity.
        host.run(() -> host.current() instanceof LoginActivity
                        && ((LoginActivity) host.current()).getSupportFragmentManager().findFragmentById(R.id.login_frame_layout) instanceof ConsentsManagerFragment,
                PrivateArea.TIMEOUT, "the consents to answer");
        // The runner is built here instead of by PrivateArea.steps, since sign-in already happened
        // by hand.
        UserSteps steps = new UserSteps(host, Duration.ofSeconds(30));
        // One consent is accepted and one declined. Only then does the private activity open.
        steps.run("wait Send me offers.; tap Accept; wait Do not use my data.; tap Decline");
        host.runUntil(PrivateActivityWithNavigation.class, PrivateArea.TIMEOUT);
        steps.run("tap My profile; tap #logoutButton; tap Yes");
        host.runUntil(LoginActivity.class, PrivateArea.TIMEOUT);
        host.tap(R.id.login_button, PrivateArea.TIMEOUT);
        // The second sign-in must go straight to the private activity with no consents prompt in
        // between; runUntil's result is compared by class.
        assertEquals(PrivateActivityWithNavigation.class, host.runUntil(PrivateActivityWithNavigation.class, PrivateArea.TIMEOUT).getClass());
    }
}
