/*
 * QR transfer tests that sign in through PrivateArea.steps and drive the move money tab with
 * UserSteps scripts. The shared REQUEST script creates a request code for 12.50. One test decodes
 * the shown bitmap with the vision barcode detector and decrypts it with CryptoSecurity; another
 * scans the code and pays it, comparing the receiving balance through TransfersTest's helpers. The
 * rest check that an empty amount, an unrelated code and an image without a code leave the user
 * where they were.
 */
package com.obledor.android.ebankitdemo.Private.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.obledor.android.core.security.CryptoSecurity;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Private.qrCodeReader.QrCodeReaderFragment;
import com.obledor.android.ebankitdemo.R;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.math.BigDecimal;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * Transfers by QR code from the move money tab, as quim17q (two current accounts, these tests'
 * own): a transfer is requested by a QR code that the phone shows, and a code held up to the
 * camera fills in the same-bank transfer that pays it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeTransfersTest {

    /**
     * There is no trailing semicolon, so each caller's addition starts with "; ".
     */
    private static final String REQUEST = "tap #nav_move_money; tap Request a transfer by QR code;"
            + "type #request_qr_amount_cetv 12.50; type #request_qr_description_cetv Coffee beans; tap Create QR code";

    private AppHost host;

    private UserSteps signIn() {
        host = new AppHost();
        return PrivateArea.steps(host, "quim17q", "quim17q-pass-17");
    }

    @Test
    public void aRequestShowsTheAmountAndAQrCodeOfTheReceivingAccountThatCanBeShared() throws Exception {
        signIn().run(REQUEST + "; wait Coffee beans; tap Share");
        // Share must have written qrCode.png into the app's files directory.
        assertTrue(new File(host.current().getFilesDir(), "qrCode.png").exists());
        // The casts require the code's image view to hold a BitmapDrawable.
        Bitmap code = ((BitmapDrawable) ((ImageView) host.current().findViewById(R.id.qr_code_iv)).getDrawable()).getBitmap();
        // valueAt(0) takes the first code detected, so the bitmap must hold at least one readable
        // QR code.
        Barcode read = new BarcodeDetector.Builder(host.current()).setBarcodeFormats(Barcode.QR_CODE).build()
                .detect(new Frame.Builder().setBitmap(code).build()).valueAt(0);
        // The code's text is encrypted, and only the decrypted string holds the account, amount
        // and description. The string is also the assertion's message, so a failure prints it.
        String request = CryptoSecurity.decryptString(read.displayValue);
        assertTrue(request, request.contains("001761010001") && request.contains("12.50") && request.contains("Coffee beans"));
    }

    @Test
    public void aCodeReadByTheCameraFillsInTheTransferThatPaysIt() throws Exception {
        UserSteps steps = signIn();
        String before = TransfersTest.balance(host, "Quim main");
        // The qr step with no text runs while the request code is on screen; paying by QR code
        // must then open the same-bank transfer with the receiving account filled in.
        steps.run(REQUEST + "; qr; back; tap Pay by QR code; wait 001761010001; tap #product_details; pick Quim shop;"
                + "tap #same_bank_transfer_confirm_bt; tap #confirm_btn; wait The transfer of 12.50 EUR is done.; tap #conclusion_done_button");
        // The difference of the parsed balances, e.g. 100.00 before and 112.50 after, gives 12.50.
        // BigDecimal equality also compares scale, so 12.5 would not match.
        BigDecimal received = TransfersTest.amount(TransfersTest.balance(host, "Quim main")).subtract(TransfersTest.amount(before));
        assertEquals(new BigDecimal("12.50"), received);
    }

    @Test
    public void anEmptyAmountMakesNoCode() throws Exception {
        signIn().run("tap #nav_move_money; tap Request a transfer by QR code; type #request_qr_description_cetv Coffee beans;"
                + "tap Create QR code");
        // Without an amount, no code image is built, and the request form's confirm button stays.
        assertNull(host.current().findViewById(R.id.qr_code_iv));
        assertNotNull(host.current().findViewById(R.id.request_qr_confirm_bt));
    }

    @Test
    public void anOrdinaryCodeLeavesTheTransferReaderOpen() throws Exception {
        // qr Hello gives the camera plain text, not a transfer code.
        signIn().run("qr Hello; tap #nav_move_money; tap Pay by QR code");
        assertTrue(PrivateArea.page(host) instanceof QrCodeReaderFragment);
    }

    @Test
    public void aPictureWithoutACodeIsRefusedAndTheReaderStays() throws Exception {
        signIn().run("tap #nav_move_money; tap Pay by QR code; tap Import from gallery; wait No QR code was found in the image.");
        // The import finds no code, so after the refusal message the reader must still be the
        // current page.
        assertTrue(PrivateArea.page(host) instanceof QrCodeReaderFragment);
    }
}
