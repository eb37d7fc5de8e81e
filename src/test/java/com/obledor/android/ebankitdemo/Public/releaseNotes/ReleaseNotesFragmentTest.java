package com.obledor.android.ebankitdemo.Public.releaseNotes;

import static org.junit.Assert.assertTrue;

import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.AppHost;

/** The release notes page, opened from My profile ("What's new"), shows the notes of the latest release. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseNotesFragmentTest {

    @Test
    public void whatsNewInMyProfileShowsTheLatestReleaseNotes() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "bia", "bia-pass-11");
        // The page is reached through My profile only after login.
        PrivateArea.tap(host, "My profile");
        PrivateArea.tap(host, "What's new");

        // The page shows the latest release's text, which is the same note the start's dialog
        // shows.
        PrivateArea.shown(host, "See your accounts and their movements.");
        assertTrue(PrivateArea.page(host) instanceof ReleaseNotesFragment);
    }
}
