/*
 * Walks the onboarding opened from the login screen with the Onboarding helpers and PrivateArea's
 * text-based taps. The full path fills personal data, accepts the contracts and three consents,
 * sets credentials and an SMS code, then signs in with them and expects the dashboard greeting
 * with the given name. The refusal path triggers each step's error before correcting it, then
 * cancels back to the login button.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding;

import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.TIMEOUT;
import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.shown;
import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.tap;
import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.type;
import static org.junit.Assert.assertEquals;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;

/**
 * The onboarding of a new customer from the login screen: every step to the new customer who then
 * signs in, and what the steps refuse (an empty name, a username taken, a wrong SMS code) and the
 * cancel that leaves for the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnBoardingManagerFragmentTest {

    /** The contracts accepted and the bank's consents answered, up to the username and access code. */
    private static void contractsAndConsents(AppHost host) {
        // The documents are accepted by tapping their statement's text before OK.
        PrivateArea.tap(host, "I have read and accept the documents above.");
        tap(host, R.id.ok_btn);
        // The consents are expected in this order; each must be shown before its accept button is
        // tapped.
        for (String consent : new String[]{"I agree to the terms of use.", "Send me offers.", "Use my data."}) {
            PrivateArea.shown(host, consent);
            tap(host, R.id.consent_accept_bt);
        }
    }

    /**
     * The same access code goes in both fields, so only the username can make this step fail.
     */
    private static void credentials(AppHost host, String alias, String accessCode) {
        type(host, R.id.username_cetv, alias);
        type(host, R.id.password_cetv, accessCode);
        type(host, R.id.repeat_password_cetv, accessCode);
        tap(host, R.id.ok_btn);
    }

    @Test
    public void newCustomerIsOnboardedStepByStepAndThenSignsIn() {
        AppHost host = Onboarding.start();
        Onboarding.personalData(host, "Ana Costa", "ana@example.org", "AC1301");
        contractsAndConsents(host);
        credentials(host, "ana13", "Ana13pass");
        type(host, R.id.otp_cetv, "131313");
        tap(host, R.id.ok_btn);
        PrivateArea.tap(host, host.current().getString(R.string.onBoarding_conclusionButton));

        // Set after onboarding, on the same host: the login button's tap hands these to the
        // browser's sign-in form.
        host.signIn("ana13", "Ana13pass");
        host.tap(R.id.login_button, TIMEOUT);
        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
        PrivateArea.shown(host, host.current().getString(R.string.dashboard_hi, "Ana Costa"));
    }

    @Test
    public void stepsRefuseAnEmptyNameATakenUsernameAndAWrongSmsCodeAndCancelLeavesForTheLoginScreen() {
        AppHost host = Onboarding.start();
        // OK with the name still empty, expecting the name field's bottom error.
        tap(host, R.id.ok_btn);
        assertEquals(host.current().getString(R.string.onBoarding_personal1NameError),
                ((EbkEditTextView) shown(host, R.id.name_cetv)).getBottomMessageText());

        Onboarding.personalData(host, "Bruna Dias", "bruna@example.org", "BD1301");
        contractsAndConsents(host);
        // Same username as the login test's customer, expected to be refused with the exists
        // message.
        credentials(host, "alice", "Bruna13pass");
        PrivateArea.shown(host, host.current().getString(R.string.onBoarding_loginDetailsUsernameExists));

        credentials(host, "bruna13", "Bruna13pass");
        type(host, R.id.otp_cetv, "111111");
        tap(host, R.id.ok_btn);
        // Polled because the alert appears only once the code has been checked.
        host.run(() -> "The SMS code is wrong.".equals(Onboarding.topAlert(host)), TIMEOUT, "the SMS code refused");

        // Cancel, then leave, expecting the login screen's button back.
        tap(host, R.id.cancel_btn);
        tap(host, R.id.leave_btn);
        shown(host, R.id.login_button);
    }
}
