/*
 * Drives GarlaNix contact transfers through text steps, building a fresh AppHost in each test.
 * signedIn derives the password from the user name and stores the host used by shows and the
 * balance reads, so each test calls signedIn first. The tests cover a sent transfer and the
 * balance drop it causes, and a contact added by number. They also check GarlaNix activated from
 * the transfer, which contacts are listed and how the search narrows them, and the refusals of an
 * incomplete form and an amount above the balance.
 */
package com.obledor.android.ebankitdemo.Private.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * GarlaNix transfers to a phone contact from the move money tab, on a phone whose contacts the host
 * puts in (Gus and Gia have GarlaNix, the dentist does not): gil17g sends (his balances only these
 * tests change), gwen17g activates GarlaNix from the transfer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GarlaNixTransferTest {

    /**
     * Waits for Gia Lopes, so the contact list is loaded before the joined steps go on.
     */
    private static final String CONTACTS = "tap #nav_move_money; tap To my contacts; wait Gia Lopes;";

    private AppHost host;

    private UserSteps signedIn(String user) {
        host = new AppHost();
        // For example gil17g signs in with gil17g-pass-17.
        return PrivateArea.steps(host, user, user + "-pass-17");
    }

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    @Test
    public void aTransferToAContactLeavesTheAccountAndTheContactIsThenRecent() throws Exception {
        UserSteps steps = signedIn("gil17g");
        // Read before the transfer, so the difference checked at the end is that transfer alone.
        String before = TransfersTest.balance(host, "Gil main");
        steps.run(CONTACTS + "tap Gus Pinto; type #social_banking_transfer_amount_cetv 12.50;"
                + "type #social_banking_transfer_description_cetv Lunch; tap #social_banking_transfer_confirm_bt; tap #confirm_btn;"
                + "wait The transfer of 12.50 EUR to Gus Pinto is done.; tap #conclusion_done_button; tap To my contacts; wait Recent");
        // Worked: before minus after must be exactly 12.50; BigDecimal.equals compares scale too.
        assertEquals(new BigDecimal("12.50"), TransfersTest.amount(before).subtract(TransfersTest.amount(TransfersTest.balance(host, "Gil main"))));
    }

    @Test
    public void aContactAddedByNumberIsCheckedThenSavedOnThePhone() throws Exception {
        UserSteps steps = signedIn("gil17g");
        // Continuing with empty fields gives the missing-fields warning, and 7700900099 is refused
        // as having no GarlaNix. 7700900045 is then accepted and saved with the name; it is shown
        // with +44 in front, and the name is listed once the contacts page is opened again.
        steps.run(CONTACTS + "tap #floatingActionMenu; tap #add_contact_continue_bt; wait Fill in the missing fields.;"
                + "tap #phone_country_code_picker; pick United Kingdom (+44); type #phone_number_cetv 7700900099; tap #add_contact_continue_bt;"
                + "wait This phone number has no GarlaNix.; type #phone_number_cetv 7700900045; type #name_cetv Gabi Nunes;"
                + "tap Save in my contacts; tap #add_contact_continue_bt; wait +447700900045; back; back; tap To my contacts; wait Gabi Nunes");
    }

    @Test
    public void garlaNixIsActivatedFromTheTransferBeforeTheContactsShow() throws Exception {
        UserSteps steps = signedIn("gwen17g");
        // The first Decline leaves Activate on offer; after Accept, the name sharing and the Gwen
        // travel account complete the activation. The contacts then show, and the profile's
        // GarlaNix page shows the account number.
        steps.run("tap #nav_move_money; tap To my contacts; tap Activate; tap Decline; tap Activate; tap Accept;"
                + "tap #shareName_continue_bt; tap Gwen travel; tap #finish_bt; wait GarlaNix is active.; wait Gus Pinto;"
                + "tap #nav_dashboard; tap My profile; tap GarlaNix; wait 001743010002");
    }

    @Test
    public void onlyContactsWithGarlaNixAreListedAndTheSearchNarrowsThem() throws Exception {
        UserSteps steps = signedIn("gil17g");
        steps.run(CONTACTS + "wait Gus Pinto");
        // Once Gus Pinto is listed, neither the Dentist, the Gym nor that plain number may appear.
        assertFalse(shows("Dentist") || shows("Gym") || shows("+351 217 430 009"));
        // The search gu still lists Gia Lopes; gus p leaves only Gus Pinto, and the next line
        // checks that she is gone.
        steps.run("type #social_banking_contacts_search_actv gu; wait Gia Lopes; type #social_banking_contacts_search_actv gus p; wait Gus Pinto");
        assertFalse(shows("Gia Lopes"));
    }

    @Test
    public void anEmptyDescriptionKeepsStep1AndTheBankRefusesMoreThanTheBalance() throws Exception {
        UserSteps steps = signedIn("gil17g");
        // The description is left empty, so pressing confirm must raise the incorrect-fields
        // message.
        steps.run(CONTACTS + "tap Gia Lopes; type #social_banking_transfer_amount_cetv 500; tap #social_banking_transfer_confirm_bt; wait Some fields are not correct. Check them and try again.");
        // No confirm button on the current activity shows that step 1 was not left.
        assertNull(host.current().findViewById(R.id.confirm_btn));
        // With a description and the Gil spare account, step 1 passes, but the bank refuses at
        // confirmation and the page still shows #confirm_btn.
        steps.run("back; type #social_banking_transfer_description_cetv Car; tap #chooser_frame; pick Gil spare; tap #social_banking_transfer_confirm_bt;"
                + "tap #confirm_btn; wait The balance of the account is not enough for this transfer.; wait #confirm_btn");
    }
}
