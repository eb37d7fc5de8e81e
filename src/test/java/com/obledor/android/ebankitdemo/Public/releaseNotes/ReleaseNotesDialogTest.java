/*
 * Launches to the login screen and expects the latest dialog to be a shown ReleaseNotesDialog with
 * the fetched title. Tapping OK should close it and store the app version whose notes were seen.
 */
package com.obledor.android.ebankitdemo.Public.releaseNotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.host.AppHost;

/** The release notes that the start fetched are shown over the login screen until the user has seen them. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseNotesDialogTest {

    @Test
    public void notesOfThisVersionAreShownOverLoginAndOkRecordsThemAsSeen() {
        AppHost host = new AppHost();
        host.launch();
        host.runUntil(LoginActivity.class, Duration.ofSeconds(60));

        // The latest dialog Robolectric saw created, which may no longer be showing, hence the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReleaseNotesDialog && dialog.isShowing());
        assertEquals("Accounts", ((TextView) dialog.findViewById(R.id.release_notes_title)).getText().toString());
        dialog.findViewById(R.id.release_notes_ok_bt).performClick();
        // Lets the click's posted work run before the dialog and stored version are checked.
        host.idle();

        assertFalse(dialog.isShowing());
        assertEquals("1.0.0", ConfigData.getReleaseNotesAppVersion());
    }
}
