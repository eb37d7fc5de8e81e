/*
 * Runs the card screens for one customer through scripted steps, after a login that the class
 * performs itself. Each test calls signedIn, which builds a fresh AppHost, stores it for shows and
 * returns UserSteps. The tests mix script runs with assertions on the text on screen. They check
 * that a form refuses to go on without its input, and that a confirmed change is seen when the
 * card is opened again.
 */
package com.obledor.android.ebankitdemo.Private.cards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The cards' jobs as vera (the cards area's own customer) does them from the app's start: her
 * cards' details and movements, and the credit card's limit, payment, payment option and
 * cancellation, each confirmed and seen afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {

    /**
     * Bounds each wait of the login itself; the UserSteps returned by signedIn get a shorter wait
     * of 30 seconds.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    private AppHost host;

    /**
     * Order matters here. The credentials go to the host before launch, the login screen must be
     * current before its button is tapped, and the private area must be reached before any step
     * runs.
     */
    private UserSteps signedIn() {
        host = new AppHost();
        host.signIn("vera", "vera-pass-16");
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);
        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
        return new UserSteps(host, Duration.ofSeconds(30));
    }

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    @Test
    public void eachKindOfCardShowsItsDetailsAndMovements() throws Exception {
        signedIn().run("tap #nav_my_products; tap Debit Vera; wait VERA NUNES; tap Transactions; wait Supermarket;"
                + "back; tap Credit Silver; wait Owed on the card; tap Transactions; wait Concert tickets;"
                + "back; tap Prepaid Vera; tap Transactions; wait Top-up");
        assertTrue(shows("Online shop"));
    }

    @Test
    public void newCreditLimitNeedsAnAmountAndShowsInTheCardDetails() throws Exception {
        UserSteps steps = signedIn();
        steps.run("tap #nav_my_products; tap Options Credit Silver; tap Change credit limit; tap #change_credit_card_limit_confirm_bt");
        // Confirming with an empty amount must leave the incorrect-fields warning on screen. The
        // text comes from the app's resources, so the check follows its wording.
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        // Once the limit 2750 is confirmed, the card details must show it as 2,750.00 €, while the
        // conclusion text reads 2750.00 EUR.
        steps.run("type #card_limit_amount_cetv 2750; tap #change_credit_card_limit_confirm_bt; tap Confirm;"
                + "wait The card's limit is now 2750.00 EUR.; tap #conclusion_done_button; tap #nav_my_products; tap Credit Silver; wait 2,750.00 €");
    }

    @Test
    public void paymentFromTheMoveMoneyMenuShowsInTheCardsMovements() throws Exception {
        signedIn().run("tap #nav_move_money; tap Pay a credit card; type #card_payment_amount_cetv 120; tap #credit_card_payment_confirm_bt;"
                + "tap Confirm; wait The card received 120.00 EUR.; tap #conclusion_done_button;"
                + "tap #nav_my_products; tap Credit Silver; tap Transactions; wait Payment from 001600010001");
        assertTrue(shows("120.00 €"));
    }

    @Test
    public void paymentOptionNeedsAChoiceAndIsTheCurrentOneNextTime() throws Exception {
        UserSteps steps = signedIn();
        steps.run("tap #nav_move_money; tap Card payment option; wait 10 %; tap #change_card_payment_confirm_bt");
        // No Confirm button appears while no option is picked, which shows the form went no
        // further.
        assertFalse(shows("Confirm"));
        steps.run("tap #card_payment_option_picker; pick 5 %; tap #change_card_payment_confirm_bt; tap Confirm;"
                + "wait The card now pays 5 % of its debt each month.; tap #conclusion_done_button; tap #nav_move_money; tap Card payment option; wait 5 %");
        // Only the new option, 5 %, may show; the previous 10 % must be gone.
        assertFalse(shows("10 %"));
    }

    @Test
    public void cancellationNeedsAReasonThenTheCardShowsCancelled() throws Exception {
        UserSteps steps = signedIn();
        steps.run("tap #nav_my_products; tap Options Credit Travel; tap Cancel card; wait 510016000002; tap #cancel_credit_card_confirm_bt");
        // Without a reason picked, the cancellation also stays on its form.
        assertFalse(shows("Confirm"));
        steps.run("tap #card_cancel_reason_picker; pick Card stolen; tap #cancel_credit_card_confirm_bt; wait Card stolen; tap Confirm;"
                + "wait The card **** 3333 is cancelled.; tap #conclusion_done_button; tap #nav_my_products; tap Credit Travel; wait Cancelled");
    }
}
