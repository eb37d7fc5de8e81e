/*
 * Drives the app through stub host steps to check transfers and scheduled orders. Each test signs
 * in with signIn, then runs a UserSteps script of taps, typing and waits. Money tests read a
 * dashboard balance with balance before and after the transfer. Both texts go through amount, and
 * the test compares the difference with the amount sent. balance always leaves the app on the
 * dashboard, so every transfer script starts from the move money tab. Rejection tests instead
 * check which button is still on screen after the error message.
 */
package com.obledor.android.ebankitdemo.Private.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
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
 * Transfers from the move money tab, through the transaction engine's steps, as mario (whose
 * accounts only these tests change) and nadia (whose same-bank transfers are at their day's limit);
 * scheduled orders from the Activity menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransfersTest {

    /**
     * Upper bound for each wait during sign-in, twice the 30 seconds given to the UserSteps that
     * signIn and balance build.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    /**
     * The credentials go to the host before launch, so the login button alone is enough to sign
     * in. The wait for PrivateActivityWithNavigation keeps the returned steps from starting while
     * the login screen is still up.
     */
    public static UserSteps signIn(AppHost host, String user, String password) {
        host.signIn(user, password);
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);
        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
        return new UserSteps(host, Duration.ofSeconds(30));
    }

    /** The balance that the dashboard's slider shows beside the account with this name. */
    public static String balance(AppHost host, String account) throws Exception {
        // Opening the dashboard and waiting for the account's name makes sure the slider's pages
        // exist before the tree is searched.
        new UserSteps(host, Duration.ofSeconds(30)).run("tap #nav_dashboard; wait " + account);
        List<View> names = new ArrayList<>();
        // Every view with the account-name id is gathered, one per slider page, because the pages
        // share the same ids.
        collect(host.current().getWindow().getDecorView(), names);
        for (View name : names) {
            // A match needs the exact name, so "Mario main" does not also match a longer name that
            // contains it.
            if (((TextView) name).getText().toString().equals(account)) {
                // Walks up from the matching name until an ancestor contains a balance view. The
                // nearest such ancestor is the name's own page. A higher one would also hold other
                // pages' balances, and findViewById could then return the wrong one first.
                for (View page = name; page.getParent() instanceof View; page = (View) page.getParent()) {
                    TextView balance = page.findViewById(R.id.dashboard_main_account_balance_tv);
                    if (balance != null) return balance.getText().toString();
                }
            }
        }
        // The view tree is added to the message so a failed lookup shows what the screen held.
        throw new AssertionError("no balance of " + account + "\n" + host.viewTree());
    }

    /**
     * Depth-first walk that adds matches in tree order. It recurses into every ViewGroup,
     * including those that also carry the id.
     */
    private static void collect(View view, List<View> names) {
        if (view.getId() == R.id.dashboard_main_account_name_tv) names.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), names);
        }
    }

    /**
     * Example: if Mario bills showed 100.00 before, it must show 125.50 after, and 125.50 minus
     * 100.00 equals 25.50. BigDecimal equality also compares scale, so the two-decimal texts must
     * give "25.50", not "25.5".
     */
    @Test
    public void ownAccountTransferMovesTheAmountToTheChosenAccount() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host, "mario", "mario-pass-7");
        String before = balance(host, "Mario bills");
        steps.run("tap #nav_move_money; tap Between my accounts; type #own_account_transfer_amount_et 25.50;"
                + "type #own_account_transfer_description_cetv Rent share; tap Choose the account to transfer to;"
                + "pick Mario bills; tap #own_account_transfer_confirm_bt; tap #confirm_btn; wait The transfer of 25.50 EUR is done.;"
                + "tap #conclusion_done_button");
        assertEquals(new java.math.BigDecimal("25.50"), amount(balance(host, "Mario bills")).subtract(amount(before)));
    }

    /**
     * Both clicks go straight to the button view, outside the step runner, so the second lands
     * before the first one's result can change the screen. The balance must still rise by exactly
     * 12.00.
     */
    @Test
    public void aDoubleTapOnConfirmMovesTheAmountOnce() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host, "mario", "mario-pass-7");
        String before = balance(host, "Mario bills");
        steps.run("tap #nav_move_money; tap Between my accounts; type #own_account_transfer_amount_et 12.00;"
                + "type #own_account_transfer_description_cetv Gym; tap Choose the account to transfer to;"
                + "pick Mario bills; tap #own_account_transfer_confirm_bt; wait #confirm_btn");
        // confirm_btn is a wrapping layout; the clickable view is its inner ebkButton child.
        View confirm = host.current().findViewById(R.id.confirm_btn).findViewById(R.id.ebkButton);
        confirm.performClick();
        confirm.performClick();
        steps.run("wait The transfer of 12.00 EUR is done.; tap #conclusion_done_button");
        assertEquals(new java.math.BigDecimal("12.00"), amount(balance(host, "Mario bills")).subtract(amount(before)));
    }

    /**
     * Waiting for the source account number first makes sure the form has loaded its source before
     * the fields are typed.
     */
    @Test
    public void sameBankTransferLeavesTheSourceAccount() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host, "mario", "mario-pass-7");
        String before = balance(host, "Mario main");
        steps.run("tap #nav_move_money; tap To an account of this bank; wait 001700010001; type #same_bank_transfer_iban_cetv 001800010001;"
                + "type #same_bank_transfer_amount_cetv 40; type #same_bank_transfer_description_cetv Dinner;"
                + "tap #same_bank_transfer_confirm_bt; tap #confirm_btn; wait The transfer of 40.00 EUR is done.; tap #conclusion_done_button");
        String after = balance(host, "Mario main");
        assertEquals(new java.math.BigDecimal("40.00"), amount(before).subtract(amount(after)));
    }

    /**
     * Format string whose only %s is the amount. It stops before the confirm taps so callers can
     * add scheduling steps first.
     */
    private static final String OTHER_BANK = "tap #nav_move_money; tap To another bank; tap Not urgent;"
            + "tap #external_transfer_category_picker; pick Rent; type #external_transfer_iban_cetv PT50 0002 0123 1234 5678 9015 4;"
            + "type #external_transfer_amount_cetv %s; type #external_transfer_description_cetv Flat rent;"
            + "type #external_transfer_benef_name_cetv Ana Lopes; type #external_transfer_benef_address_cetv Sea road 3;";

    /**
     * The result message shows the IBAN with its spaces removed, as it was typed with spaces.
     */
    @Test
    public void otherBankTransferLeavesTheSourceAccount() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host, "mario", "mario-pass-7");
        String before = balance(host, "Mario main");
        steps.run(String.format(OTHER_BANK, "30") + "tap #external_transfer_confirm_bt; tap #confirm_btn;"
                + "wait The transfer of 30.00 EUR to PT50000201231234567890154 is done.; tap #conclusion_done_button");
        assertEquals(new java.math.BigDecimal("30.00"), amount(before).subtract(amount(balance(host, "Mario main"))));
    }

    /**
     * Tapping OK on the start date keeps the picker's default date, which the result message
     * expects to be today. After cancelling, the order leaves the scheduled list but comes back
     * once the state filter is set to Processed.
     */
    @Test
    public void aPermanentOrderIsListedThenCancelledAndFoundAmongTheProcessedOnes() throws Exception {
        UserSteps steps = signIn(new AppHost(), "mario", "mario-pass-7");
        steps.run(String.format(OTHER_BANK, "75") + "tap #scheduling_type_picker; pick Permanent; tap #scheduling_start_date_picker; tap OK;"
                + "tap #scheduling_frequency_picker; pick Monthly; tap #external_transfer_confirm_bt; tap #confirm_btn;"
                + "wait The order is scheduled from " + java.time.LocalDate.now() + ".; tap #conclusion_done_button;"
                + "tap Activity; tap Scheduled operations; wait 75.00 €; tap #recycler_view_row; wait PT50000201231234567890154;"
                + "tap #mainFloatingAction; tap Cancel order; tap Yes, cancel; wait No scheduled transfers;"
                + "tap #action_search; tap #state_type_picker; pick Processed; tap #generic_filter_dialog_apply_bt; wait 75.00 €");
    }

    /**
     * The same kind of monthly order to another bank must disappear when the list is filtered to
     * transfers within the bank.
     */
    @Test
    public void anOrderToAnotherBankIsLeftOutOfTheOrdersWithinTheBank() throws Exception {
        UserSteps steps = signIn(new AppHost(), "mario", "mario-pass-7");
        steps.run(String.format(OTHER_BANK, "60") + "tap #scheduling_type_picker; pick Permanent; tap #scheduling_start_date_picker; tap OK;"
                + "tap #scheduling_frequency_picker; pick Monthly; tap #external_transfer_confirm_bt; tap #confirm_btn; tap #conclusion_done_button;"
                + "tap Activity; tap Scheduled operations; wait 60.00 €; tap #action_search; tap #transfer_type_picker; pick Within the bank;"
                + "tap #generic_filter_dialog_apply_bt; wait No scheduled transfers");
    }

    /**
     * Every character except digits and dots is removed. For example, "1,234.56 EUR" becomes
     * "1234.56"; a minus sign is removed as well. A text with no digits leaves an empty string,
     * which the BigDecimal constructor rejects with NumberFormatException.
     */
    public static java.math.BigDecimal amount(String shown) {
        return new java.math.BigDecimal(shown.replaceAll("[^0-9.]", ""));
    }

    /**
     * A missing confirm_btn shows that the confirmation step was never opened.
     */
    @Test
    public void anEmptyDescriptionKeepsTheFormAndSendsNothing() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host, "mario", "mario-pass-7");
        steps.run("tap #nav_move_money; tap Between my accounts; type #own_account_transfer_amount_et 10;"
                + "tap Choose the account to transfer to; pick Mario bills; tap #own_account_transfer_confirm_bt; wait Some fields are not correct. Check them and try again.");
        assertNull(host.current().findViewById(R.id.confirm_btn));
    }

    /**
     * 009900990099 is an account that the bank reports does not exist. The confirmation button
     * must remain after the error text appears.
     */
    @Test
    public void aTransferRefusedByTheBankShowsWhyAndStaysOnTheConfirmation() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host, "mario", "mario-pass-7");
        steps.run("tap #nav_move_money; tap To an account of this bank; wait 001700010001; type #same_bank_transfer_iban_cetv 009900990099;"
                + "type #same_bank_transfer_amount_cetv 5; type #same_bank_transfer_description_cetv Nobody;"
                + "tap #same_bank_transfer_confirm_bt; tap #confirm_btn; wait There is no account 009900990099 in this bank.; wait #confirm_btn");
    }

    /**
     * Nadia's same-bank transfers are already at their daily limit, so even 5 is refused. The
     * form's own confirm button remaining shows the engine never left its first step.
     */
    @Test
    public void aTransactionAtItsDayLimitIsNotLetThroughTheFirstStep() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host, "nadia", "nadia-pass-8");
        steps.run("tap #nav_move_money; tap To an account of this bank; type #same_bank_transfer_iban_cetv 001700010002;"
                + "type #same_bank_transfer_amount_cetv 5; type #same_bank_transfer_description_cetv Lunch;"
                + "tap #same_bank_transfer_confirm_bt; wait The amount is above your limit for this operation.; wait #same_bank_transfer_confirm_bt");
    }
}
