/*
 * Drives transfers that need a credential step through text steps signed in via
 * TransfersTest.signIn. They cover the phone OTP, a wrong hard token followed by the matrix card,
 * and an OTP channel chosen on the security page and then changed on resend. For the matrix card,
 * the test reads mario's card rows from the JSON file named by the server.data system property. It
 * reads the cell each of the three pin fields asks for from the screen and types the matching
 * digit. shown and find locate a shown view by id across the host's windows.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine;

import static com.obledor.android.ebankitdemo.Private.transfers.TransfersTest.signIn;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The transaction engine's credential step, for transfers above the amount that needs one: the OTP
 * that the bank sends to the phone, the hard token and the matrix card, and the OTP channel that
 * the customer chooses (on the security OTP page, or when the code is sent again).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CredentialsTest {

    /**
     * Only the amount varies; the source, description and destination are fixed.
     */
    private static final String OWN_TRANSFER = "tap #nav_move_money; tap Between my accounts; type #own_account_transfer_amount_et %s;"
            + "type #own_account_transfer_description_cetv Big move; tap Choose the account to transfer to; pick Mario bills;"
            + "tap #own_account_transfer_confirm_bt; tap #confirm_btn";

    @Test
    public void theCodeSentToThePhoneConfirmsTheTransfer() throws Exception {
        UserSteps steps = signIn(new AppHost(), "mario", "mario-pass-7");
        // The masked destination ending in 17 must show before the confirm tap; no code is typed
        // in this flow.
        steps.run(String.format(OWN_TRANSFER, "1500") + "; wait We sent a code to **************17; tap #step3_confirmBtn;"
                + "wait The transfer of 1500.00 EUR is done.");
    }

    @Test
    public void aWrongTokenIsRefusedThenTheMatrixCardDigitsAskedConfirmTheTransfer() throws Exception {
        AppHost host = new AppHost();
        UserSteps steps = signIn(host, "mario", "mario-pass-7");
        // Token 111111 must be refused; switching to Matrix card then waits for the third pin
        // layout before the loop reads the labels.
        steps.run(String.format(OWN_TRANSFER, "1200") + "; tap Hard token;"
                + "type #operation_validation_token_cetv 111111; tap #step3_confirmBtn; wait The code is wrong.;"
                + "tap Matrix card; wait #pin_3_matrix_layout");
        // Holds up to eight card rows; a longer card would make row++ run past the end and throw
        // ArrayIndexOutOfBoundsException.
        String[] card = new String[8];
        int row = 0;
        // Parses the server data file as a JSON object whose customers array holds each alias and
        // its matrixCard rows as strings; server.data must name a readable file.
        for (JsonElement customer : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("server.data"))),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("customers")) {
            // Only mario's rows are copied, in file order, so card[0] is row A.
            if (customer.getAsJsonObject().get("alias").getAsString().equals("mario")) {
                for (JsonElement r : customer.getAsJsonObject().getAsJsonArray("matrixCard")) card[row++] = r.getAsString();
            }
        }
        StringBuilder typing = new StringBuilder();
        for (int pin = 1; pin <= 3; pin++) {
            int layout = pin == 1 ? R.id.pin_1_matrix_layout : pin == 2 ? R.id.pin_2_matrix_layout : R.id.pin_3_matrix_layout;
            // The first line of the pin label names the asked cell as a letter and a 1-based
            // column, for example B3.
            String cell = ((TextView) shown(host, layout).findViewById(R.id.pin_label_tv)).getText().toString().split("\n")[0];
            // Worked: for B3 the row index is 'B' - 'A' = 1, that row is split on spaces, and
            // column 3 gives index 2.
            String digits = card[cell.charAt(0) - 'A'].split(" ")[Integer.parseInt(cell.substring(1)) - 1];
            // Pin n types the n-th character of that cell's group; for example pin 2 with the
            // group 472 types 7.
            typing.append("type #pin_").append(pin).append("_matrix_layout ").append(digits.charAt(pin - 1)).append(';');
        }
        // The three typing steps run together, then the confirm tap, and the 1200.00 transfer must
        // be reported done.
        steps.run(typing + "tap #step3_confirmBtn; wait The transfer of 1200.00 EUR is done.");
    }

    @Test
    public void theChannelChosenOnTheOtpPageGetsTheCodeAndAnotherCanBeChosenWhenItIsSentAgain() throws Exception {
        UserSteps steps = signIn(new AppHost(), "olga", "olga-pass-9");
        // Choosing E-mail on the security page sends the first code to the masked e-mail address;
        // the resend dialog then picks the SMS number, and the next wait checks the masked phone
        // ending in 19.
        steps.run("tap My profile; tap Security; tap One-time password; tap E-mail; tap Save; wait Your changes are saved.; back; back;"
                + "tap #nav_move_money; tap To an account of this bank; wait 001900010001; type #same_bank_transfer_iban_cetv 001800010001;"
                + "type #same_bank_transfer_amount_cetv 1100; type #same_bank_transfer_description_cetv Rent;"
                + "tap #same_bank_transfer_confirm_bt; tap #confirm_btn; wait We sent a code to ****@example.invalid;"
                + "tap Send the code again; tap SMS to +000 910 000 019; tap Send code;"
                + "wait We sent a code to **************19; tap #step3_confirmBtn;"
                + "wait The transfer of 1100.00 EUR is done.");
    }

    /**
     * Tries each window the host reports in turn and returns the first match. If none has a shown
     * view with that id, it fails with the id and the host's whole view tree.
     */
    private static View shown(AppHost host, int id) {
        for (View window : host.windows()) {
            View found = find(window, id);
            if (found != null) return found;
        }
        throw new AssertionError("no view " + id + "\n" + host.viewTree());
    }

    private static View find(View view, int id) {
        // A view matches only when its id is equal and isShown is true; a hidden view with that id
        // is passed over, and its children are still searched.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first: the first matching descendant in child order wins.
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
