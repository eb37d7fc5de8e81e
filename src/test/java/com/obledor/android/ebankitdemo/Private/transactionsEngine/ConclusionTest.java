package com.obledor.android.ebankitdemo.Private.transactionsEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.objects.CampaignObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The transaction engine's result page (step 4), as enzo17e: the campaign that the bank places
 * there, and store and forward, which the page offers when the bank's system of the source account
 * (his travel account) is down.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConclusionTest {

    private static final String OWN_TRANSFER = "tap #nav_move_money; tap Between my accounts; %s type #own_account_transfer_amount_et %s;"
            + "type #own_account_transfer_description_cetv %s; tap Choose the account to transfer to; pick Enzo bills;"
            + "tap #own_account_transfer_confirm_bt; tap #confirm_btn;";

    private static UserSteps signIn(AppHost host) {
        return PrivateArea.steps(host, "enzo17e", "enzo17e-pass-17");
    }

    @Test
    public void theResultPageShowsTheCampaignPlacedThere() throws Exception {
        signIn(new AppHost()).run(String.format(OWN_TRANSFER, "", "25", "Round") + "wait The transfer of 25.00 EUR is done.;"
                + "wait Save as you spend; wait Round up each payment and put the change in your savings.");
    }

    /** A campaign without its position or content key goes through a parcel, as a Bundle or an Intent carries it. */
    @Test
    public void aCampaignWithoutItsKeysGoesThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new CampaignObject(null, "Save as you spend", null, null, null, null, null, null, null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CampaignObject campaign = CampaignObject.CREATOR.createFromParcel(parcel);
        assertEquals("Save as you spend", campaign.getTitle());
        assertNull(campaign.getContentKey());
    }

    @Test
    public void aTransferThatTheBankCannotDoNowIsKeptAndListedAsPending() throws Exception {
        signIn(new AppHost()).run(String.format(OWN_TRANSFER, "tap Enzo main; pick Enzo travel;", "40", "Trip")
                + "wait The bank's system for the account 176100010003 is not available now. The transfer can be kept and done later.;"
                + "tap Keep the transfer; wait The transfer is kept and will be done as soon as the bank's system is back.;"
                + "tap #conclusion_done_button; tap Activity; tap Operations history; wait Trip; wait Pending");
    }

    /** A transfer that may be scheduled may also be kept for a day: the page asks for one of the two choices, and for the day. */
    @Test
    public void keepingItNeedsAChoiceAndForADayTheDay() throws Exception {
        signIn(new AppHost()).run("tap #nav_move_money; tap To another bank; tap Not urgent; tap Enzo main; pick Enzo travel;"
                + "tap #external_transfer_category_picker; pick Rent; type #external_transfer_iban_cetv PT50 0002 0123 1234 5678 9015 4;"
                + "type #external_transfer_amount_cetv 60; type #external_transfer_description_cetv Flat rent;"
                + "type #external_transfer_benef_name_cetv Ana Lopes; type #external_transfer_benef_address_cetv Sea road 3;"
                + "tap #external_transfer_confirm_bt; tap #confirm_btn; tap Keep the transfer; wait Choose when the transfer is done.;"
                + "tap On a date; wait Day to do it; tap #storeAndForward_pickerDate; tap OK; tap Keep the transfer;"
                + "wait The transfer is kept and will be done on " + LocalDate.now() + ".");
    }
}
