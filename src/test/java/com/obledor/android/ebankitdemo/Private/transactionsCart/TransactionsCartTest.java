/*
 * Runs one cart scenario as mario. Two bills go into the cart through the BILL_TO_CART template,
 * then one is deleted and the other is checked out from the Transactions cart page. The main
 * account balance is read after the bills are added and again at the end; the difference must
 * equal the paid bill alone.
 */
package com.obledor.android.ebankitdemo.Private.transactionsCart;

import static com.obledor.android.ebankitdemo.Private.transfers.TransfersTest.amount;
import static com.obledor.android.ebankitdemo.Private.transfers.TransfersTest.balance;
import static org.junit.Assert.assertEquals;

import com.obledor.android.ebankitdemo.Private.PrivateArea;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The transactions cart, as mario: two utility bills put in the cart from their confirmation, one
 * deleted, the other checked out (paid from the account), and the cart left empty.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransactionsCartTest {

    /**
     * The format slots are, in order, the utility company, the payment reference and the amount;
     * ending on the done button leaves each copy ready for the next one.
     */
    private static final String BILL_TO_CART = "tap #nav_move_money; tap Pay a utility bill; tap %s;"
            + "type #utility_payment_reference_cetv %s; type #utility_payment_amount_cetv %s; tap Pay; tap #add_to_cart_btn;"
            + "wait The transaction is in the cart.; tap #conclusion_done_button;";

    @Test
    public void billsAddedToTheCartAreDeletedOrCheckedOut() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = PrivateArea.steps(host, "mario", "mario-pass-7");
        steps.run(String.format(BILL_TO_CART, "City Water", "123456789", "42.30")
                + String.format(BILL_TO_CART, "North Power", "987654321", "18.00"));
        // Read after both bills are in the cart but before any cart action, so the difference
        // below covers only the delete and the checkout.
        String before = balance(host, "Mario main");
        // The bill at the second checkbox is deleted; City Water at 42.30 is then selected and
        // done, and its details must show the reference typed earlier.
        steps.run("tap Activity; tap Transactions cart; wait 18.00 €;"
                + "tap #checkBox[2]; tap Delete the selected; tap Delete; wait 42.30 €;"
                + "tap #checkBox; tap Do the selected; tap #confirm_btn; tap #conclusion_view_details_button; wait City Water 123456789; back;"
                + "tap #conclusion_done_button; tap Transactions cart; wait Your cart is empty");
        // Worked: before minus after must be exactly 42.30. BigDecimal.equals also compares scale,
        // so amount has to yield two decimals.
        assertEquals(new BigDecimal("42.30"), amount(before).subtract(amount(balance(host, "Mario main"))));
    }
}
