/*
 * Runs the products area's journeys: My products, open banking, account opening, saved processes,
 * loan simulation and loan QR codes. Each starts from a fresh signIn that stores the host read by
 * shows and the view lookups. The text helper resolves string resources from the test application,
 * so waits follow the app's own wording, including formatted messages such as the bank-info
 * conclusion. Two tests check objects directly: an open banking URL request built with null ids,
 * and the loan amount bar driven by raw touch events.
 */
package com.obledor.android.ebankitdemo.Private.products;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obledor.android.core.model.network.request.openBanking.connect.RequestGetUrlOpenBanking;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Private.qrCodeReader.QrCodeReaderFragment;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The products area's jobs, each from the app's start through its own navigation, as paulo (the
 * customer that only these tests change), against the server stand-in. Native graphics, as the
 * start command has: the legacy shadows' matrices keep every operation, so a screen with a text
 * field grows slower each frame until the test stalls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductsJourneysTest {

    /**
     * Limits launch and sign-in waits; the step runner uses 30 seconds.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    /**
     * Passes the arguments to getString for formatting. With none, the call is a plain lookup.
     */
    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private AppHost host;

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    private UserSteps signIn() {
        return signIn("paulo", "paulo-pass-21");
    }

    /**
     * A new AppHost per call. The login button is tapped only after LoginActivity runs, and the
     * runner is returned once the private activity is up.
     */
    private UserSteps signIn(String user, String password) {
        host = new AppHost();
        host.signIn(user, password);
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);
        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
        return new UserSteps(host, Duration.ofSeconds(30));
    }

    @Test
    public void myProductsListsTheAccountsByType() throws Exception {
        signIn().run("tap #nav_my_products; wait Main account; wait Savings; wait Associated accounts");
    }

    @Test
    public void openBankingConnectsABankWhoseAccountsAndMovementsShowAsAssociated() throws Exception {
        UserSteps steps = signIn();
        // "Nowhere" must give the no-results message before "North" narrows the list. After
        // Continue and back, the conclusion must name North Bank. North current's transactions
        // then list the bank's movements, and Book shop's details show its reference.
        steps.run("tap #nav_my_products; tap #add_new_product_button_ll[2]; tap #startButton; tap #consent_accept_bt;"
                + "type #get_banks_search_et Nowhere; wait " + text(R.string.psd2_bankSelectionNoResultsMessage1) + ";"
                + "type #get_banks_search_et North; tap #bank_logo_iv; tap Continue; back;"
                + "wait " + text(R.string.psd2_conclusionBankInfo, "North Bank") + "; tap Finish;"
                + "wait North savings; tap North current; tap " + text(R.string.product_list_shortcut_transactions) + "; wait -23.90 €;"
                + "wait Employer; tap Book shop; wait NB-T1");
        // A movement names the other party, in its row and its details: the payee of a payment out.
        assertFalse(shows("Alice Martins"));
    }

    /** The request for a bank's page may be built without a bank or corporation id, which then read as null. */
    @Test
    public void openBankingUrlRequestBuiltWithoutIdsReadsThemAsNull() {
        // Arguments in order: bank id, bank name, corporation id, language and a final null.
        RequestGetUrlOpenBanking request = new RequestGetUrlOpenBanking(null, "North Bank", null, "en", null);
        assertNull(request.getBankId());
        assertNull(request.getCorporationId());
    }

    @Test
    public void accountOpeningNeedsABirthDateAndOpensTheAccountShownInMyProducts() throws Exception {
        UserSteps steps = signIn();
        // Two Continues past the account name must reach the page asking for the birth date,
        // already showing the customer's name.
        steps.run("tap #nav_my_products; tap #add_new_product_button_ll; tap #consent_accept_bt; tap #consent_accept_bt; tap #open_account_btn[2];"
                + "wait Identity document; tap Start; type #account_name_cetv Holiday savings; tap Continue; tap Continue");
        assertTrue(shows("Birth date") && shows("Paulo"));
        // The birth date is accepted as the picker offers it. Proof of address is chosen twice,
        // and the uploaded file must be listed each time. The journey ends when the summary shows
        // the street and My products lists "Holiday savings".
        steps.run("tap #birth_date_picker; tap OK; tap Continue; type #postcode_cetv SW1A 1AA; type #street_cetv 10 High Street;"
                + "type #city_cetv London; tap Continue; tap Continue; tap OK; tap Identity document; tap Choose a photo;"
                + "tap Proof of address; tap Choose a photo; wait paulo_ProofOfAddress.png; tap paulo_ProofOfAddress.png;"
                + "tap Proof of address; tap Choose a photo; wait paulo_ProofOfAddress.png; tap Continue; tap #checkBox; tap Continue;"
                + "wait 10 High Street; tap Done; wait Associated accounts; wait Holiday savings");
    }

    @Test
    public void processSavedForLaterIsListedResumedAndAnotherAborted() throws Exception {
        // Uses pia, so the pending processes seen here are pia's. The first offer raises an alert
        // that is cancelled. The second is saved for later and found among pending processes.
        // Another process, "Current account opening", is cancelled there while "Rainy day" stays.
        UserSteps steps = signIn("pia", "pia-pass-21");
        steps.run("tap #nav_my_products; tap #add_new_product_button_ll; tap #consent_accept_bt; tap #consent_accept_bt; tap #open_account_btn;"
                + "wait " + text(R.string.accOpening_offerListAlertTitle) + "; tap " + text(R.string.general_cancel) + "; tap #open_account_btn[2];"
                + "tap Start; type #account_name_cetv Rainy day; tap Save for later; tap #button_go_to_homepage; tap #nav_dashboard;"
                + "tap Pending processes: see all; wait Rainy day; tap Current account opening; tap Cancel; tap Yes; wait Rainy day");
        // Confirms that the cancelled process is gone from the pending list.
        assertFalse(shows("Current account opening"));
        // Resuming must keep the saved account name and continue on to the nationality page.
        steps.run("tap Rainy day; tap Continue; wait Rainy day; tap Continue; wait Nationality");
    }

    @Test
    public void loanSimulationNeedsAnAmountAndWorksOutThePayments() throws Exception {
        // A type step with no text leaves the amount empty, which must give the invalid-amount
        // error. With 12000 and 5 in the two fields, the result must show the two amounts awaited.
        signIn().run("tap #nav_activity; tap Loan simulation; tap #calculate_rates_button[2]; type #adapter_loan_calculation_seekbar_value_et;"
                + "tap #calculate_rates_confirm_bt; wait " + text(R.string.error_invalid_amount) + "; type #adapter_loan_calculation_seekbar_value_et 12000;"
                + "type #adapter_loan_calculation_seekbar_value_et[2] 5; tap #calculate_rates_confirm_bt; wait 227.87 €; wait 62.17 €");
    }

    @Test
    public void loanAmountDraggedBelowItsMinimumStopsAtTheMinimum() throws Exception {
        signIn().run("tap #nav_activity; tap Loan simulation; tap #calculate_rates_button; wait Amount");
        // The user taps the start of the amount's bar, below the personal loan's minimum of 1000.
        View page = host.windows().get(host.windows().size() - 1);
        SeekBar amount = page.findViewById(R.id.adapter_loan_calculation_seekbar_SB);
        long now = SystemClock.uptimeMillis();
        // A tap at x = 0 hits the bar's left end at half its height; the two events are 100 ms
        // apart.
        amount.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, amount.getHeight() / 2f, 0));
        amount.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 0, amount.getHeight() / 2f, 0));
        // Lets the bar's change reach the amount field before both are read.
        host.idle();
        // The bar and its field must both read 1000, not a lower value.
        assertEquals(1000, amount.getProgress());
        assertEquals("1000", ((TextView) page.findViewById(R.id.adapter_loan_calculation_seekbar_value_et)).getText().toString());
    }

    /** The step that holds a printed loan code (a monthly loan of that product, amount and years) up to the camera. */
    private static String loanCode(String product, int amount, int years) {
        // Builds the QR step text. Example: loanCode("L1", 8000, 3) gives ProductID "L1",
        // AmountValue 8000, Duration 3 and PaymentFrequency "M". The product is quoted and the
        // numbers are not, and the trailing ';' lets the string join other steps.
        return "qr {\"Operation\":\"QRCodeDraveRenOperation\",\"Data\":{\"ProductID\":\"" + product + "\",\"AmountValue\":" + amount
                + ",\"Duration\":" + years + ",\"PaymentFrequency\":\"M\"}};";
    }

    @Test
    public void loanCodesOpenTheSimulationFilledInWithTheirAmountAndTerm() throws Exception {
        // back, back: from the first result to the reader, whose camera then sees the second code
        signIn().run(loanCode("L1", 8000, 3) + "tap #nav_activity; tap Loan simulation by QR code; wait 8000; wait 3;"
                + "tap #calculate_rates_confirm_bt; wait 246.93 € Monthly;" + loanCode("L2", 20000, 6) + "back; back; wait 20000; wait 6;"
                + "tap #calculate_rates_confirm_bt; wait 324.44 € Monthly");
    }

    @Test
    public void aTransferCodeLeavesTheLoanReaderOpen() throws Exception {
        // A transfer request code is made and put on screen, and the bare qr step follows. The
        // loan reader is opened afterwards.
        signIn().run("tap #nav_move_money; tap Request a transfer by QR code; type #request_qr_amount_cetv 12.50;"
                + "type #request_qr_description_cetv Coffee beans; tap #request_qr_confirm_bt; wait #qr_code_iv; qr; back; tap #nav_activity;"
                + "tap Loan simulation by QR code");
        // The reader must still be the current page after the transfer code, not a simulation.
        assertTrue(PrivateArea.page(host) instanceof QrCodeReaderFragment);
    }
}
