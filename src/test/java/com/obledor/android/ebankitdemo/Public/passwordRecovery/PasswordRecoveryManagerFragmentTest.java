/*
 * Password recovery tests that reach the recovery through Onboarding: personal data for a bank
 * customer ends on the error page, whose recover button opens it. Steps use Onboarding's static
 * tap and type helpers by view id and its TIMEOUT, with a UserSteps script only for the picker.
 * The flow is identification, then the security question, then the SMS code with the new access
 * code; refusals are read from the top alert. The success test registers the new credentials with
 * the host before the last confirm and then expects the private navigation activity.
 */
package com.obledor.android.ebankitdemo.Public.passwordRecovery;

import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.TIMEOUT;
import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.tap;
import static com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding.type;
import static org.junit.Assert.assertEquals;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Public.onBoarding.Onboarding;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The recovery of a forgotten access code, which the onboarding's error page offers to a customer
 * of the bank: the user found, the security question answered, the new access code set with the
 * SMS code and then accepted at login; and what each step refuses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordRecoveryManagerFragmentTest {

    /** The onboarding with the document of rita, a customer of the bank, ends on the error page, whose recover opens the recovery. */
    private static AppHost recoveryOfRita() {
        // Starts a new host at the onboarding's first page.
        AppHost host = Onboarding.start();
        Onboarding.personalData(host, "Rita Reis", "rita@example.org", "RR1301");
        // The personal data leads to the error page, whose recover button opens the recovery.
        tap(host, R.id.recover_btn);
        return host;
    }

    @Test
    public void customerOfTheBankSetsANewAccessCodeAndSignsInWithIt() {
        AppHost host = recoveryOfRita();
        type(host, R.id.jalrotra_code_cetv, "rita");
        type(host, R.id.email_cetv, "rita@example.org");
        tap(host, R.id.confirm_btn);
        // The identification is accepted once the security question is shown.
        PrivateArea.shown(host, "City where you were born");
        type(host, R.id.question_cetv, "Porto");
        tap(host, R.id.confirm_btn);
        type(host, R.id.passRecovery_sms_token_cetv, "130130");
        type(host, R.id.passRecovery_new_access_code_cetv, "Rita13new");
        type(host, R.id.passRecovery_confirm_new_access_code_cetv, "Rita13new");

        // Registered with the host before the last confirm, so the sign-in that follows uses the
        // new access code.
        host.signIn("rita", "Rita13new");
        tap(host, R.id.passRecovery_confirm_bt);
        // Succeeds only if the app reaches the private navigation activity within TIMEOUT.
        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
    }

    @Test
    public void customerIsFoundByHerMobilePhoneNumber() throws Exception {
        AppHost host = recoveryOfRita();
        type(host, R.id.jalrotra_code_cetv, "rita");
        // The picker switches identification to the mobile phone number, whose field is filled
        // next in place of the e-mail.
        new UserSteps(host, TIMEOUT).run("tap #identification_data_picker; pick Mobile phone number");
        type(host, R.id.telephone_cetv, "+000912345613");
        tap(host, R.id.confirm_btn);
        PrivateArea.shown(host, "City where you were born");
    }

    @Test
    public void stepsRefuseAnEmptyFieldAWrongAnswerAndAWrongSmsCode() {
        AppHost host = recoveryOfRita();
        tap(host, R.id.confirm_btn);
        // Confirm with nothing typed must show exactly the incorrect-fields warning as the top
        // alert.
        assertEquals(host.current().getString(R.string.warning_incorrect_fields), Onboarding.topAlert(host));

        type(host, R.id.jalrotra_code_cetv, "rita");
        type(host, R.id.email_cetv, "rita@example.org");
        tap(host, R.id.confirm_btn);
        type(host, R.id.question_cetv, "Lisbon");
        tap(host, R.id.confirm_btn);
        // Waits up to TIMEOUT for the top alert to carry the refusal; the last argument labels the
        // wait.
        host.run(() -> "The answer to the security question is not right.".equals(Onboarding.topAlert(host)), TIMEOUT, "the answer refused");

        // The same answer in lower case is expected to pass, since the flow goes on to the SMS
        // step.
        type(host, R.id.question_cetv, "porto");
        tap(host, R.id.confirm_btn);
        type(host, R.id.passRecovery_sms_token_cetv, "999999");
        type(host, R.id.passRecovery_new_access_code_cetv, "Rita13other");
        type(host, R.id.passRecovery_confirm_new_access_code_cetv, "Rita13other");
        tap(host, R.id.passRecovery_confirm_bt);
        // A wrong SMS code is refused even with a valid, matching new access code.
        host.run(() -> "The SMS code is wrong.".equals(Onboarding.topAlert(host)), TIMEOUT, "the SMS code refused");
    }
}
