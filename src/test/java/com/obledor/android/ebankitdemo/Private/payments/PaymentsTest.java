/*
 * Runs bill and phone top-up payments as mario through the move money tab. Each test makes its own
 * AppHost and signs in with signIn imported from TransfersTest; balance and amount come from the
 * same class. The bill journey is a format template whose one %s takes the reference, so the paid
 * and refused cases differ only in that reference and in what they wait for afterwards.
 */
package com.obledor.android.ebankitdemo.Private.payments;

import static com.obledor.android.ebankitdemo.Private.transfers.TransfersTest.amount;
import static com.obledor.android.ebankitdemo.Private.transfers.TransfersTest.balance;
import static com.obledor.android.ebankitdemo.Private.transfers.TransfersTest.signIn;
import static org.junit.Assert.assertEquals;

import com.obledor.android.core.model.network.objects.payments.Entity;
import com.obledor.android.ebankitdemo.Private.payments.utilityPayments.EntitySelectorController;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * Payments from the move money tab, as mario: a utility bill (entity and reference) and a phone
 * top-up (an operator's amount), each through the transaction engine's steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentsTest {

    /**
     * Ends with ';' so the caller can append further steps directly. The fixed 42.30 is the figure
     * that the success message and the balance check expect.
     */
    private static final String BILL = "tap #nav_move_money; tap Pay a utility bill; tap City Water;"
            + "type #utility_payment_reference_cetv %s; type #utility_payment_amount_cetv 42.30; tap Pay; tap #confirm_btn;";

    @Test
    public void aUtilityBillIsPaidToTheChosenEntity() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host, "mario", "mario-pass-7");
        // The balance is read before paying so that the difference can be compared afterwards.
        String before = balance(host, "Mario main");
        steps.run(String.format(BILL, "123456789") + "wait The payment of 42.30 to City Water is done.; tap #conclusion_done_button");
        // BigDecimal.equals also compares scale, so only a difference with two decimals such as
        // 42.30 matches; 42.3 would not.
        assertEquals(new BigDecimal("42.30"), amount(before).subtract(amount(balance(host, "Mario main"))));
    }

    /** Another entity selector made with a listener of its own leaves the bill page's taps to the bill page. */
    @Test
    public void anotherEntitySelectorLeavesTheBillPagesTapsToIt() throws Exception {
        UserSteps steps = signIn(new AppHost(), "mario", "mario-pass-7");
        steps.run("tap #nav_move_money; tap Pay a utility bill; wait City Water");
        // The selector is made and dropped at once, with empty callbacks. The next step then
        // checks that tapping City Water still gets the bill page's own response.
        EntitySelectorController.newInstance(false, new EntitySelectorController.OnEntitySelectedListener() {
            @Override
            public void onEntitySelected(Entity entity) {
            }

            @Override
            public void onEntityReady() {
            }
        });
        steps.run("tap City Water; wait 10101 - CW");
    }

    @Test
    public void aReferenceOfAnotherLengthThanTheEntitysIsRefused() throws Exception {
        UserSteps steps = signIn(new AppHost(), "mario", "mario-pass-7");
        // A 4-digit reference against City Water's 9 must give the length message. The flow must
        // then stop at the confirmation, so the confirm button is still present.
        steps.run(String.format(BILL, "1234") + "wait A reference of City Water has 9 digits.; wait #confirm_btn");
    }

    @Test
    public void aPhoneIsToppedUpWithAnAmountOfTheOperatorsRange() throws Exception {
        UserSteps steps = signIn(new AppHost(), "mario", "mario-pass-7");
        // "Other amount" in the operator's picker opens the free amount field, where 12.50 is
        // typed.
        steps.run("tap #nav_move_money; tap Top up a phone; tap Mobi Tel; tap #utility_topup_payments_payment_amount_to_pay_picker;"
                + "pick 5.00 - 100.00 - Other amount; type #utility_topup_payments_payment_amount_cetv 12.50; tap Top up;"
                + "tap #confirm_btn; wait The top-up of 12.50 with Mobi Tel is done.");
    }

    @Test
    public void anotherOperatorChosenAfterAnAmountOffersItsOwnAmounts() throws Exception {
        UserSteps steps = signIn(new AppHost(), "mario", "mario-pass-7");
        // The picker is opened again after switching to Fone Plus, and the result names 15.00 with
        // Fone Plus. The 10.00 picked for Mobi Tel must therefore not carry over.
        steps.run("tap #nav_move_money; tap Top up a phone; tap Mobi Tel; tap #utility_topup_payments_payment_amount_to_pay_picker;"
                + "pick 10.00 EUR; tap Fone Plus; tap #utility_topup_payments_payment_amount_to_pay_picker; pick 15.00 EUR; tap Top up;"
                + "tap #confirm_btn; wait The top-up of 15.00 with Fone Plus is done.");
    }
}
