/*
 * Signs in two customers whom the login sends to the KYC page, using the Onboarding and
 * PrivateArea helpers by view id. kyra loads her data, is refused with an empty postal code, then
 * confirms a new city and postal code. A sign-in on a new host then reaches the dashboard without
 * KYC. kurt is not shown the not-owner option, and Not now takes him to the dashboard.
 */
package com.obledor.android.ebankitdemo.Public.kyc;

import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.TIMEOUT;
import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.shown;
import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.tap;
import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.view.View;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;

/**
 * KYC, which the login opens for a customer whose data the bank asks to confirm: the data read,
 * changed, confirmed and kept, so that the next login goes straight on; a customer who may leave
 * it for later goes on without it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KycDataManagerFragmentTest {

    @Test
    public void customerConfirmsTheChangedDataAndTheNextLoginGoesStraightOn() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "kyra", "kyra-pass-13");
        assertTrue(PrivateArea.page(host) instanceof KycFragment);
        tap(host, R.id.startDataUpdateBtn);
        // Waits until the city field holds Lisbon, so the edits below start from the loaded data.
        host.run(() -> "Lisbon".equals(((EbkEditTextView) shown(host, R.id.kycCityTv)).getText()), TIMEOUT, "the data read");

        // An empty postal code must block confirmation with the incorrect-fields alert at the top.
        type(host, R.id.kycPostalCodeTv, "");
        tap(host, R.id.kyc_confirm_btn);
        assertEquals(host.current().getString(R.string.warning_incorrect_fields), Onboarding.topAlert(host));

        type(host, R.id.kycCityTv, "Porto");
        type(host, R.id.kycPostalCodeTv, "4000-001");
        // With both fields filled, the summary shows Porto; confirm_btn then sends the update.
        tap(host, R.id.kyc_confirm_btn);
        PrivateArea.shown(host, "Porto");
        tap(host, R.id.confirm_btn);
        PrivateArea.shown(host, "Your personal data was updated.");
        tap(host, R.id.conclusion_done_button);

        // A second host signs in anew; reaching kyra's dashboard greeting, with no KYC page, shows
        // that the confirmed data was kept.
        AppHost next = new AppHost();
        PrivateArea.logIn(next, "kyra", "kyra-pass-13");
        PrivateArea.shown(next, next.current().getString(R.string.dashboard_hi, "Kyra Santos"));
        assertFalse(PrivateArea.page(next) instanceof KycFragment);
    }

    @Test
    public void customerWhoMayLeaveItForLaterGoesOnWithoutIt() {
        AppHost host = new AppHost();
        PrivateArea.logIn(host, "kurt", "kurt-pass-13");
        assertTrue(PrivateArea.page(host) instanceof KycFragment);
        // The not-owner button layout is GONE for kurt.
        assertEquals(View.GONE, host.current().findViewById(R.id.kycNotOwnerButtonLayout).getVisibility());

        tap(host, R.id.notNowBtn);
        // Checks that the page is non-null before the instanceof test, so the wait does not end
        // while the private area has no page yet.
        host.run(() -> host.current() instanceof PrivateActivityWithNavigation && PrivateArea.page(host) != null
                && !(PrivateArea.page(host) instanceof KycFragment), TIMEOUT, "the private area without KYC");
        PrivateArea.shown(host, host.current().getString(R.string.dashboard_hi, "Kurt Weber"));
    }
}
