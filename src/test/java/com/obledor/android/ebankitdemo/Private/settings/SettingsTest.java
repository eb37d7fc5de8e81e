/*
 * Settings tests that sign in through PrivateArea.steps and then drive the pages under My profile
 * with UserSteps scripts. Results are checked by waits inside a script or by shows and direct view
 * reads afterwards. signedIn stores the new AppHost in host, which shows and the view lookups use,
 * so each test calls it first. Most tests use the default account; the picture test signs in with
 * another one.
 */
package com.obledor.android.ebankitdemo.Private.settings;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The settings pages' jobs as sara (the settings area's customer) does them from My profile: the
 * language of her notifications, pictures (wanda's), a favourite renamed (and listed by an account's
 * shortcuts), an account widget, the watch and
 * GarlaNix (the terms, the account that receives, the name shown, deactivation).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    private AppHost host;

    /**
     * The default account that most settings tests sign in with.
     */
    private UserSteps signedIn() {
        return signedIn("sara", "sara-pass-20");
    }

    /**
     * Replaces host with a fresh one for each test, then signs in through the shared private-area
     * steps.
     */
    private UserSteps signedIn(String user, String password) {
        host = new AppHost();
        return PrivateArea.steps(host, user, password);
    }

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    @Test
    public void theNotificationsLanguageIsSavedAndShownAgain() throws Exception {
        UserSteps steps = signedIn();
        // After the saved message, the page is left through the dashboard and Settings reopened,
        // so the language shown there must have been read back, not just left in the picker.
        steps.run("tap My profile; tap Settings; tap #notificationsLanguagePicker; pick pt-PT; tap #generalSettingsSaveBt;"
                + "wait Your settings are saved.; tap #nav_dashboard; tap My profile; tap Settings; wait pt-PT");
    }

    @Test
    public void aPictureIsChosenFromTheGalleryAndRemovedAfterAsking() throws Exception {
        UserSteps steps = signedIn("wanda", "wanda-pass-20"); // her picture is then kept, which the dashboard reads at the next sign-in
        steps.run("tap My profile; tap Profile picture; tap Choose a profile picture; tap Confirm; wait Remove the profile picture;"
                + "tap Remove the background picture; wait Delete your background picture?; tap Cancel;"
                + "tap Remove the profile picture; tap Yes, delete; wait Take a profile picture");
        // After the profile picture is deleted, its confirmation question must no longer be on
        // screen.
        assertTrue(!shows("Delete your profile picture?"));
    }

    @Test
    public void aFavouriteIsRenamedInItsList() throws Exception {
        UserSteps steps = signedIn();
        // The favourite is renamed and saved, then the list is reopened from the dashboard, so the
        // new name must come from the saved data.
        steps.run("tap My profile; tap My favourites; wait Savings for trips; tap Sven; wait Transfer to Sven Moura; tap Favourite options; tap Edit;"
                + "type #name_value_cetv Sven Moura; tap #favorite_edit_save_changes; wait The favourite is saved.;"
                + "tap #nav_dashboard; tap My profile; tap My favourites; wait Sven Moura");
    }

    @Test
    public void theFavouritesOfAnAccountsShortcutsShowTheirTypes() throws Exception {
        signedIn().run("tap #nav_my_products; tap Main account; tap Transactions; tap #floatingActionMenu; tap Favourites; wait Savings for trips");
        // The shortcut's favourites list must show each favourite's transfer type as well as its
        // name.
        assertTrue(shows("Transfer between my accounts"));
        assertTrue(shows("Transfer to this bank"));
    }

    @Test
    public void anAccountWidgetNeedsItsFieldsAndIsListed() throws Exception {
        UserSteps steps = signedIn();
        // Add is tapped with no fields filled, which must show the incorrect-fields warning read
        // from resources.
        steps.run("tap My profile; tap Widgets; tap Accounts widget; tap #new_widget_products_ll; tap Add");
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        // With name, product, visibility and type filled in, Add lists the widget by name, and its
        // visibility must show too.
        steps.run("type #widget_manage_name_cetv Trips; tap #product_chooser_picker; pick Travel; tap #widget_manage_visibility_picker; pick Before login;"
                + "tap #widget_manage_type_picker; pick Balance; tap Add; wait Trips");
        assertTrue(shows("Before login"));
    }

    @Test
    public void theWatchIsTurnedOnWithoutAWatchConnected() throws Exception {
        UserSteps steps = signedIn();
        steps.run("tap My profile; tap Watch; tap Use the app on my watch");
        // Ten idle passes let queued main-thread work from the toggle run before navigating away.
        // The count is fixed; no condition is awaited.
        for (int i = 0; i < 10; i++) {
            host.idle();
        }
        steps.run("tap #nav_dashboard; tap My profile; tap Watch");
        // The switch sits inside the watch_enabled_toggle view, and it must still be on after the
        // page is reopened.
        assertTrue(((CompoundButton) host.current().findViewById(R.id.watch_enabled_toggle).findViewById(R.id.switchCompatView)).isChecked());
    }

    @Test
    public void garlaNixIsActivatedAfterItsTermsThenChangedAndDeactivated() throws Exception {
        UserSteps steps = signedIn();
        // Decline must leave Activate on screen. After Accept, the active message and the
        // receiving account number are checked, then a change of account and deactivation, which
        // brings back Activate.
        steps.run("tap My profile; tap GarlaNix; tap Activate; tap Decline; wait Activate;"
                + "tap Activate; tap Accept; tap Show my name to payers; tap #shareName_continue_bt; tap Travel; tap #finish_bt;"
                + "wait GarlaNix is active.; wait 002000010002; tap Change account; tap Main account; tap #finish_bt;"
                + "wait GarlaNix payments now go to this account.; wait 002000010001; tap Deactivate; tap Yes, deactivate; wait Activate");
    }
}
