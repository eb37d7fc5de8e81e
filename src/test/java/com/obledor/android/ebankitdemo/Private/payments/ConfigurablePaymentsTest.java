/*
 * Pays services through scripted steps and checks each payment as a drop in a named account's
 * balance. Each paying test reads the balance, runs a shared opening script plus its own steps,
 * and subtracts the later balance from the earlier one. The balance and amount helpers come from
 * TransfersTest. One test instead expects the form never to reach confirmation.
 */
package com.obledor.android.ebankitdemo.Private.payments;

import static com.obledor.android.ebankitdemo.Private.transfers.TransfersTest.amount;
import static com.obledor.android.ebankitdemo.Private.transfers.TransfersTest.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * Configurable payments from the move money tab ("Pay a service"), as cora17c: an entity, one of
 * its services and one of the service's amounts, with the service's reference, through the
 * transaction engine's steps, from the account chosen in the chooser's list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfigurablePaymentsTest {

    /**
     * Stops after tapping the amount picker, so each test picks the amount itself. The tuition
     * service offers an amount of the customer's choice from 50.00 to 900.00.
     */
    private static final String TUITION = "tap #nav_move_money; tap Pay a service; tap Harbour College;"
            + "tap #configurable_payments_payment_product_picker; pick 21 - Tuition fee - Fees - Student number;"
            + "tap #configurable_payments_payment_amount_to_pay_picker;";
    /**
     * Also picks the fixed 360.00 amount, so tests only add the reference and, where needed, the
     * account.
     */
    private static final String PROPERTY_TAX = "tap #nav_move_money; tap Pay a service; tap Porto Council;"
            + "tap #configurable_payments_payment_product_picker; pick 11 - Property tax - Taxes - Property number;"
            + "tap #configurable_payments_payment_amount_to_pay_picker; pick 360.00 - 360.00 - Whole year;";

    private static UserSteps signIn(AppHost host) {
        return PrivateArea.steps(host, "cora17c", "cora17c-pass-17");
    }

    @Test
    public void aServiceIsPaidWithTheAmountOfTheCustomersChoice() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host);
        // Read before any payment step, since the comparison needs the balance as it was.
        String before = balance(host, "Cora main");
        steps.run(TUITION + "pick 50.00 - 900.00 - Amount of your choice; type #configurable_payments_payment_amount_cetv 125.50;"
                + "type #configurable_payments_payment_reference_cetv 40217; tap Pay; tap #confirm_btn;"
                + "wait The payment of 125.50 to Harbour College is done.; tap #conclusion_done_button");
        // BigDecimal.equals also compares scale, so the difference must come out as 125.50 with
        // two decimals, not 125.5.
        assertEquals(new BigDecimal("125.50"), amount(before).subtract(amount(balance(host, "Cora main"))));
    }

    @Test
    public void aServiceIsPaidFromTheAccountPickedInTheChoosersList() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host);
        String before = balance(host, "Cora home");
        // The source account is switched from Cora main to Cora home in the chooser, so Cora
        // home's balance is the one compared.
        steps.run(PROPERTY_TAX + "tap Cora main; pick Cora home; type #configurable_payments_payment_reference_cetv 204519; tap Pay;"
                + "tap #confirm_btn; wait The payment of 360.00 to Porto Council is done.; tap #conclusion_done_button");
        assertEquals(new BigDecimal("360.00"), amount(before).subtract(amount(balance(host, "Cora home"))));
    }

    /** An empty reference, an amount above the service's range, and an amount paid only elsewhere. */
    @Test
    public void theFormKeepsWhatItCannotSend() throws Exception {
        AppHost host = new AppHost();
        // The form is refused three times in turn: Pay with no reference, then 950 above the
        // 900.00 maximum, then the grants choice. Each warning is tapped away before the next try.
        signIn(host).run(TUITION + "pick 50.00 - 900.00 - Amount of your choice; type #configurable_payments_payment_amount_cetv 125.50;"
                + "tap Pay; tap Some fields are not correct. Check them and try again.; type #configurable_payments_payment_reference_cetv 40217;"
                + "type #configurable_payments_payment_amount_cetv 950; tap Pay; wait The amount is above the maximum.; tap Some fields are not correct. Check them and try again.;"
                + "tap #configurable_payments_payment_amount_to_pay_picker; pick Grants: paid at the college only; tap Pay; wait Some fields are not correct. Check them and try again.");
        // The absence of a confirm button shows the form never moved on to confirmation.
        assertNull(host.current().findViewById(R.id.confirm_btn));
    }

    /** The bank refuses a reference of another length than the service's; the right one pays the fixed amount. */
    @Test
    public void aReferenceOfAnotherLengthIsRefusedAndTheRightOnePaysTheFixedAmount() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host);
        String before = balance(host, "Cora main");
        // The four-digit reference passes the form and is refused only after confirming, with the
        // six-digit rule. Two backs return to the form, where the six-digit reference is typed.
        steps.run(PROPERTY_TAX + "type #configurable_payments_payment_reference_cetv 2045; tap Pay; tap #confirm_btn;"
                + "wait A property number of Porto Council has 6 digits.; back; back;"
                + "type #configurable_payments_payment_reference_cetv 204518; tap Pay; tap #confirm_btn;"
                + "wait The payment of 360.00 to Porto Council is done.; tap #conclusion_done_button");
        // The difference of exactly 360.00 shows that the refused try took nothing from Cora main.
        assertEquals(new BigDecimal("360.00"), amount(before).subtract(amount(balance(host, "Cora main"))));
    }
}
