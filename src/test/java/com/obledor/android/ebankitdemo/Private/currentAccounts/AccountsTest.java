/*
 * Runs the accounts area's user journeys from a fresh app start, signed in as one test customer
 * through PrivateArea.steps. Each journey is a script for UserSteps: statements separated by
 * semicolons, such as tap, wait, pick, type and back. The scripts write view ids after a # and
 * otherwise give the text a view shows. Between scripts the tests check the screen through
 * PrivateArea.shows and direct view lookups, and GraphicsMode NATIVE sets Robolectric's graphics
 * mode for the whole class.
 */
package com.obledor.android.ebankitdemo.Private.currentAccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;

import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Private.genericChooser.GenericChooserDialog;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The accounts area's jobs from the app's start, as ines (the customer that only these tests
 * use): current, savings and loan accounts, the operations history, cheques, a new term deposit
 * and the exchange pages, each reached through the app's own navigation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountsTest {

    /**
     * Set by signedIn for each test and read by shows and the view lookups; null until signedIn
     * runs.
     */
    private AppHost host;

    /**
     * Makes a new host on each call, so each test starts the app from scratch; the returned steps
     * wait up to 30 seconds each.
     */
    private UserSteps signedIn() {
        host = new AppHost();
        return PrivateArea.steps(host, "ines", "ines-pass-15");
    }

    /**
     * True when a window of the current activity shows exactly this text.
     */
    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    /**
     * The filter dialog is opened and applied without changes, so the same first-page movement
     * must still be listed before the second page is reached.
     */
    @Test
    public void currentAccountPagesThroughItsTransactionsAndFiltersThem() throws Exception {
        // 25 movements at 20 a page: the July restaurant bill is on the second page.
        signedIn().run("tap #nav_my_products; tap Everyday account; wait XX00 0015 0001 0001 0001 05; tap Transactions;"
                + "wait Bakery; tap #action_search; tap #generic_filter_dialog_apply_bt; wait Bakery; tap -17.33 €; wait 28 Jul 2026");
    }

    @Test
    public void transactionsPdfIsWrittenFromTheAccountsMovements() throws Exception {
        // The file is named after the account and kept in internal storage; deleting it first
        // makes the exists check below prove a new write.
        File pdf = new File(FileUtils.getInternalStoragePath(), "001500010001.pdf");
        pdf.delete();
        signedIn().run("tap #nav_my_products; tap Everyday account; tap Transactions; wait Bakery;"
                + "tap #mainFloatingAction; tap Share; tap PDF");
        // The PDF may be written after the script ends, so the host keeps running until the file
        // exists.
        host.run(pdf::exists, PrivateArea.TIMEOUT, "the statement PDF");
        // ISO-8859-1 maps every byte to one char, so the raw bytes can be searched as text without
        // decoding errors.
        String content = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(content.startsWith("%PDF"));
        // Checks the PDF header and that a movement's description is present as plain bytes in the
        // file.
        assertTrue(content.contains("Bakery"));
    }

    @Test
    public void accountAlertSubscriptionIsKeptForTheAccount() throws Exception {
        UserSteps steps = signedIn();
        steps.run("tap #nav_activity; tap Notifications; tap Accounts; wait Everyday account; wait Salary received");
        // Before the change, the subscription shows no SMS option.
        assertFalse(shows("SMS"));
        // After saving, the page is reached again from the navigation, so the SMS option shown
        // there must come from the saved subscription.
        steps.run("tap Salary received; tap SMS; tap Save changes;"
                + "tap #nav_activity; tap Notifications; tap Accounts; wait Salary received; wait SMS");
    }

    @Test
    public void savingsAndLoanAccountsShowTheirMovementsAndTheLoanItsPlan() throws Exception {
        // The loan page must show its 5.90 % rate before its transactions, and the payment plan
        // must list its first installment as paid.
        signedIn().run("tap #nav_my_products; tap Holiday savings; tap Transactions; wait Opening deposit;"
                + "tap #nav_my_products; tap Car loan; wait 5.90 %; tap Transactions; wait Installment 11;"
                + "tap #nav_activity; tap Loan payment plan; wait Installment 1 (paid); tap Installment 36; wait 10 Jan 2027");
    }

    @Test
    public void operationsHistoryOpensAnOperationsDetailsAndItsRelatedOperationsAndFiltersByStatus() throws Exception {
        signedIn().run("tap #nav_activity; tap Operations history; tap Transfer between own accounts; wait 001500010002;"
                + "back; tap Transfer to an account of the bank; wait Original operation; wait 21 Nov 2026; back;"
                + "tap #action_search; tap #generic_filter_dialog_picker[2]; pick Cancelled; tap #generic_filter_dialog_apply_bt; wait Cancelled");
        // After the status filter picks Cancelled, no executed operation may remain on screen.
        assertFalse(shows("Executed"));
    }

    @Test
    public void issuedChequesAreListedAndABookRequestNeedsItsFields() throws Exception {
        UserSteps steps = signedIn();
        steps.run("tap #nav_activity; tap Issued cheques; wait 4000126 - 4000175; wait 4000101 - 4000125;"
                + "tap #nav_activity; tap Request a cheque book; wait Everyday account; tap #cheques_request_confirm_bt");
        // Confirming an untouched form must show the incorrect-fields warning, read from the app's
        // string resource so the check follows its wording.
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        // Fills the entity, quantity, book type and branch, then confirms twice; the final text
        // must repeat the quantity, book type, account and branch chosen.
        steps.run("tap #entity_picker; pick Ines Lima; type #cheques_request_lots_quantity_cetv 2; tap #cheques_request_type_picker;"
                + "pick Book of 25 cheques; tap #branches_picker; pick Central branch; tap #cheques_request_confirm_bt; tap Confirm;"
                + "wait 2 x Book of 25 cheques requested for account 001500010001, to collect at Central branch.");
    }

    @Test
    public void newTermDepositNeedsAnAmountThenIsListedWithTheSavings() throws Exception {
        UserSteps steps = signedIn();
        // The details page is checked and left with back before subscribing; 90 Days is the term
        // the form starts with.
        steps.run("tap #nav_activity; tap New term deposit; tap Details; wait Interest is paid at maturity. The deposit cannot be moved before it ends.;"
                + "back; tap Subscribe; wait 90 Days; tap #new_saving_confirm_bt");
        // Without an amount, the form refuses to go on.
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        // After choosing another account, a 180-day term and 500, the new deposit must be listed
        // among the products with 500.00 €.
        steps.run("tap Everyday account; pick Bills account; tap 90 Days; pick 180 Days; type #term_deposit_amount_cetv 500;"
                + "tap #new_saving_confirm_bt; wait 180 Days; tap Confirm; tap #conclusion_done_button;"
                + "tap #nav_my_products; tap Short term deposit; wait 500.00 €");
    }

    @Test
    public void termsChooserThatTheSystemRecreatesClosesAndTheRowOpensItAgain() throws Exception {
        UserSteps steps = signedIn();
        // Tapping the term row opens the chooser, which offers 180 Days.
        steps.run("tap #nav_activity; tap New term deposit; tap Subscribe; tap 90 Days; wait 180 Days");
        // A chooser re-created as the system would re-create it must leave nothing under its tag,
        // and the row must still open a working chooser afterwards.
        assertNull(PrivateArea.recreateDialog(host, GenericChooserDialog.class));
        steps.run("tap 90 Days; pick 180 Days; wait 180 Days");
    }

    @Test
    public void termDepositIsCheckedAgainstTheTermsSmallestAmountAndRefusedBeyondTheBalance() throws Exception {
        UserSteps steps = signedIn();
        // 100 is below the term's smallest amount, so the minimum-amount error shows before any
        // confirmation.
        steps.run("tap #nav_activity; tap New term deposit; tap Subscribe; type #term_deposit_amount_cetv 100; tap #new_saving_confirm_bt");
        assertTrue(shows(host.current().getString(R.string.error_invalid_minimim_amount)));
        // 700 from the other account passes the form's check but is refused after Confirm with the
        // balance message.
        steps.run("tap Everyday account; pick Bills account; type #term_deposit_amount_cetv 700; tap #new_saving_confirm_bt; tap Confirm;"
                + "wait The balance of the account is not enough for this deposit.");
        // A refused deposit must not reach the conclusion screen, so its done button is absent.
        assertNull(host.current().findViewById(R.id.conclusion_done_button));
    }

    @Test
    public void exchangeRatesAndTheCalculatorConvertBetweenCurrencies() throws Exception {
        // The filter narrows the rates to the dollar; the calculator then converts 200 at 1.0842
        // into 200 × 1.0842 = 216.8400, and shows the reverse rate 1 / 1.0842 ≈ 0.9223.
        signedIn().run("tap #nav_activity; tap Exchange rates; wait 1.0842; wait 0.8379; tap #toolbar_search; tap #generic_filter_dialog_picker;"
                + "pick US Dollar; tap #generic_filter_dialog_apply_bt; wait 0.9436;"
                + "tap #nav_activity; tap Exchange calculator; tap #quotation_currency_picker; pick USD;"
                + "type #base_currency_cetv 200; wait 216.8400; wait 1 USD = 0.9223 EUR");
    }

    @Test
    public void calculatorKeepsTheTypedAmountWhenAnotherCurrencysRateArrives() throws Exception {
        // 1.5 is typed before the GBP rate arrives, and the script waits for that rate to be
        // shown.
        signedIn().run("tap #nav_activity; tap Exchange calculator; type #base_currency_cetv 1.5;"
                + "tap #quotation_currency_picker; pick GBP; wait 1 EUR = 0.8571 GBP");
        // The typed 1.5 must survive the new rate; it is compared as the field's text, so a
        // reformatted value such as 1.50 would also fail.
        assertEquals("1.5", ((EbkEditTextView) host.current().findViewById(R.id.base_currency_cetv)).getText());
    }
}
