/*
 * Signs in as customers in three states and drives the screens the login workflow shows next,
 * reading fields, lists and top alerts straight from the current activity. Every wait goes through
 * waitFor, which loops AppHost.run until a condition holds and fails after TIMEOUT with the view
 * tree; waitShown and type build on it, while topAlert and withText only read what is shown. Each
 * test ends when the private-area activity is on top.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.topAlertView.EbkTopAlertView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.login.SelectProfileModel;
import stubs.host.AppHost;

/**
 * The login workflow after the identity server's sign-in: the first access of a customer whose
 * access code must be replaced (code by SMS) and who has no security questions yet, the security
 * questions of a customer who has only them to define, and the choice
 * of a contract profile by a customer who has several.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerFragmentTest {

    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    /**
     * Shared start: credentials are stored before launch so the browser step of the button's tap
     * can fill the identity server's form; it returns right after the tap, on no particular screen
     * yet.
     */
    private static AppHost signIn(String user, String password) {
        AppHost host = new AppHost();
        host.signIn(user, password);
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);
        return host;
    }

    @Test
    public void firstAccessReplacesAccessCodeAndDefinesQuestionsThenOpensPrivateArea() {
        AppHost host = signIn("lara", "lara-pass-11");
        // The SMS code field being shown means the access-code replacement screen is up.
        waitShown(host, R.id.registration_otp_token_cetv);

        type(host, R.id.registration_new_access_code_cetv, "lara-new-11");
        host.tap(R.id.registration_confirm_bt, TIMEOUT);
        // Only the new code is filled, so the confirm is expected to refuse with the fill-all
        // message before any code is checked.
        assertEquals(host.current().getString(R.string.error_fill_all), topAlert(host));

        type(host, R.id.registration_confirm_new_access_code_cetv, "lara-new-11");
        type(host, R.id.registration_otp_token_cetv, "111111");
        host.tap(R.id.registration_confirm_bt, TIMEOUT);
        // The alert appears only after the app hears back about the code, so it is polled rather
        // than asserted at once.
        waitFor(host, () -> "The SMS code is wrong.".equals(topAlert(host)));

        type(host, R.id.registration_otp_token_cetv, "110110");
        host.tap(R.id.registration_confirm_bt, TIMEOUT);
        View list = waitShown(host, R.id.questions_list);
        // The list fills after the questions arrive; this customer is expected to get two rows.
        waitFor(host, () -> ((ViewGroup) list).getChildCount() == 2);

        ((EbkEditTextView) ((ViewGroup) list).getChildAt(0).findViewById(R.id.change_security_answer_cetv)).setText("Oak school");
        host.tap(R.id.registration_security_questions_confirm_bt, TIMEOUT);
        // One answer with no question picked is expected to fail with the incorrect-fields
        // warning.
        assertEquals(host.current().getString(R.string.warning_incorrect_fields), topAlert(host));

        // Each row picks the picker's option 1 and gets its own answer, which the test expects to
        // pass.
        for (int row = 0; row < 2; row++) {
            View item = ((ViewGroup) list).getChildAt(row);
            ((EbkPickerView) item.findViewById(R.id.adapter_picker)).selectOption(1);
            ((EbkEditTextView) item.findViewById(R.id.change_security_answer_cetv)).setText("answer " + row);
        }
        host.tap(R.id.registration_security_questions_confirm_bt, TIMEOUT);
        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
    }

    @Test
    public void securityQuestionsComeStraightAfterSignInWhenOnlyTheyArePending() {
        AppHost host = signIn("otto11o", "otto11o-pass-11");
        View list = waitShown(host, R.id.questions_list);
        waitFor(host, () -> ((ViewGroup) list).getChildCount() == 2);
        // No SMS code field: this customer skips the access-code step and lands on the questions.
        assertNull(host.current().findViewById(R.id.registration_otp_token_cetv));

        for (int row = 0; row < 2; row++) {
            View item = ((ViewGroup) list).getChildAt(row);
            ((EbkPickerView) item.findViewById(R.id.adapter_picker)).selectOption(0);
            ((EbkEditTextView) item.findViewById(R.id.change_security_answer_cetv)).setText("otto " + row);
        }
        host.tap(R.id.registration_security_questions_confirm_bt, TIMEOUT);
        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
    }

    @Test
    public void customerWithTwoContractsChoosesOneFromTheList() {
        AppHost host = signIn("luis", "luis-pass-11");
        TextView viewAs = (TextView) waitShown(host, R.id.view_as_tv);
        // The welcome line is formatted with the customer's first name.
        assertEquals(host.current().getString(R.string.contract_profile_welcome, "Luis"),
                ((TextView) host.current().findViewById(R.id.select_your_profile_tv)).getText().toString());

        viewAs.performClick();
        // Lets the selector opened by the click lay out before its tree is searched.
        host.idle();
        // withText fails with the selector's tree if the contract is not listed; the click goes to
        // the text's parent row.
        TextView bakery = withText(host.current().findViewById(R.id.profile_selector_fl), "Rocha Bakery Ltd");
        ((View) bakery.getParent()).performClick();

        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
        // The chosen contract is expected to be stored as the last profile.
        assertEquals(Integer.valueOf(5103), SelectProfileModel.loadLastProfile().getContractNumber());
    }

    private static View waitShown(AppHost host, int id) {
        // The lookup repeats at each poll, so it always searches whichever activity is current at
        // that moment.
        waitFor(host, () -> host.current().findViewById(id) != null && host.current().findViewById(id).isShown());
        return host.current().findViewById(id);
    }

    private static void waitFor(AppHost host, BooleanSupplier done) {
        // The description only names what was awaited in AppHost's timeout message.
        host.run(done, TIMEOUT, "the next screen");
    }

    private static void type(AppHost host, int id, String text) {
        ((EbkEditTextView) waitShown(host, id)).setText(text);
    }

    /** The text of the top alert the screen shows, or null. */
    private static String topAlert(AppHost host) {
        Activity activity = host.current();
        // The cast assumes the current activity is an AppCompatActivity; the alert is found by its
        // fragment tag.
        EbkTopAlertView alert = (EbkTopAlertView) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(EbkTopAlertView.TAG);
        // Null both when no alert fragment exists and when it holds no message.
        return alert == null || alert.mMessageInfo == null ? null : alert.mMessageInfo.getTextContent();
    }

    private static TextView withText(View root, String text) {
        // Breadth-first search from root: the first TextView with exactly this text wins, so a
        // match nearer the root beats a deeper one.
        List<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.remove(0);
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) queue.add(((ViewGroup) view).getChildAt(i));
            }
        }
        // The failure carries the searched tree so the missing text can be located.
        throw new AssertionError("No \"" + text + "\" in\n" + AppHost.viewTree(root));
    }
}
