/*
 * Logs in, opens My profile from the profile picture, searches for another contract and confirms
 * it, then checks that the private area restarts and the session holds that contract.
 */
package com.obledor.android.ebankitdemo.Private.changeProfile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;

/** Changing the contract profile from My profile: the private area starts again under the chosen contract. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeProfileContainerFragmentTest {

    @Test
    public void aSearchedProfileIsChosenAndThePrivateAreaStartsAgainUnderIt() {
        AppHost host = new AppHost();
        // The activity after login is kept so that the wait below can tell a restarted private
        // area from the same one.
        Activity first = PrivateArea.logIn(host, "eva", "eva-pass-5");
        PrivateArea.tap(host, host.current().getString(R.string.ExportData_AuditProfilePicture));
        host.tap(R.id.changeProfileButton, PrivateArea.TIMEOUT);

        PrivateArea.tap(host, "Rocha Family Trust");
        PrivateArea.tap(host, host.current().getString(R.string.changeProfile_confirmButton));
        // Both conditions are needed: a new PrivateActivityWithNavigation instance, not just any
        // new activity, must become current within the timeout.
        host.run(() -> host.current() != first && host.current() instanceof PrivateActivityWithNavigation, PrivateArea.TIMEOUT, "the private area again");

        // The chosen profile is read back from the session singleton and must carry contract
        // number 5404.
        assertEquals(5404, (int) SessionInformation.getSingleton().getUserProfileSelected().getContractNumber());
    }
}
