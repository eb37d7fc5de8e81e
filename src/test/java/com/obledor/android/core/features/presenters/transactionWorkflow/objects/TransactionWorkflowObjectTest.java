package com.obledor.android.core.features.presenters.transactionWorkflow.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.model.input.creditCards.changeLimit.ChangeCreditCardLimitInput;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.request.qrCode.RequestQrCodeGenerator;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The builders as the step-1 screens call them, and what the confirm and result screens
 * (BaseTransactionStep2/4Fragment) read back: the amount header, else the header text unless it is
 * "-", and the drawable, else the image URL.
 */
public class TransactionWorkflowObjectTest {

    /**
     * Every builder gets this one list; the serialization test reads back the value of its only
     * entry.
     */
    private final ArrayList<Object> details = new ArrayList<>(Collections.singletonList(new ObjectDetailValue("To", "PT50 0001")));

    @Test
    public void eachBuilderFillsTheHeaderAndImageTheScreensShow() {
        // same-bank transfer: id, amount, currency, details, favourite, description, drawable
        TransactionWorkflowObject transfer = TransactionWorkflowObject.buildTransactionWorkflowObject(12, "25.50", "EUR", details, "fav-3", "Rent", 77);
        assertEquals(12, transfer.getTransactionId());
        assertEquals("25.50", transfer.getHeaderAmount());
        assertEquals("EUR", transfer.getHeaderCurrency());
        // A builder given an amount leaves the header text null, so the screens show the amount.
        assertNull(transfer.getHeaderText());
        assertEquals("fav-3", transfer.getFavoriteId());
        assertEquals("Rent", transfer.getTransactionDescription());
        assertEquals(77, transfer.getImageResource());

        // pending operation: the same without favourite
        TransactionWorkflowObject pending = TransactionWorkflowObject.buildTransactionWorkflowObject(12, "25.50", "EUR", details, "Rent", 77);
        // The six-argument overload is the seven-argument one without a favourite, so the
        // favourite stays null.
        assertNull(pending.getFavoriteId());
        assertEquals("Rent", pending.getTransactionDescription());

        // export data: id, description, details, header text ("-": none), drawable
        TransactionWorkflowObject export = TransactionWorkflowObject.buildTransactionWorkflowObject(30, "Export data", details, "-", 5);
        // No amount here, so the screens fall back to the header text, and "-" there means no text
        // is shown.
        assertNull(export.getHeaderAmount());
        assertEquals("-", export.getHeaderText());
        assertEquals("Export data", export.getTransactionDescription());
        assertEquals(5, export.getImageResource());

        // payment: the entity's image comes from its URL, no drawable
        TransactionWorkflowObject payment = TransactionWorkflowObject.buildPaymentTransactionWorkflowObject(40, "9.99", "EUR", details, null, "Water Co", "https://img/water.png");
        // 0 means no drawable, so the screens load the detail image from its URL instead.
        assertEquals(0, payment.getImageResource());
        assertEquals("https://img/water.png", payment.getDetailImage());
        assertEquals("Water Co", payment.getTransactionDescription());

        // credit limit: the header is the new limit in the card's currency
        ChangeCreditCardLimitInput limit = new ChangeCreditCardLimitInput("card-1", "1500", "1000", "USD");
        limit.setFavoriteId("fav-9");
        TransactionWorkflowObject change = TransactionWorkflowObject.buildChangeCreditLimitObject(limit, details, "Change limit", 6);
        // The header is the new limit ("1500"), not the current one ("1000") given after it.
        assertEquals("1500", change.getHeaderAmount());
        assertEquals("USD", change.getHeaderCurrency());
        assertEquals("fav-9", change.getFavoriteId());

        // payment option: the percentage is the header text
        assertEquals("10%", TransactionWorkflowObject.buildChangeObdaToObject(details, "Payment option", 8, "10%").getHeaderText());

        // QR request: amount, currency and description come from the request
        TransactionWorkflowObject qr = TransactionWorkflowObject.buildRequestQrCodeTransferObject(new RequestQrCodeGenerator("PT50 0001", "3.00", "EUR", "Lunch"), details, 51);
        // The id is the argument given after the details; the request itself carries none.
        assertEquals(51, qr.getTransactionId());
        assertEquals("3.00", qr.getHeaderAmount());
        assertEquals("EUR", qr.getHeaderCurrency());
        assertEquals("Lunch", qr.getTransactionDescription());
    }

    /** The result travels to the campaign step in a Bundle as a Serializable. */
    @Test
    public void executedTransactionSurvivesSerialization() throws Exception {
        TransactionWorkflowObject sent = TransactionWorkflowObject.buildTransactionWorkflowObject(12, "25.50", "EUR", details, "fav-3", "Rent", 77);
        // These are set after building, as after execution, so the round trip also covers fields
        // no builder fills.
        sent.setOperationId("op-1");
        sent.setProgressStatusCode(ProgressStatusCode.SUCCESS.getCode());
        sent.setMessages(Collections.singletonList("Done"));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(sent);
        }
        TransactionWorkflowObject read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (TransactionWorkflowObject) in.readObject();
        }

        assertEquals("op-1", read.getOperationId());
        assertEquals(ProgressStatusCode.SUCCESS.getCode(), read.getProgressStatusCode());
        assertEquals("Done", read.getMessages().get(0));
        assertEquals("25.50", read.getHeaderAmount());
        // Each detail is written with the object, so ObjectDetailValue must be Serializable or
        // writeObject throws NotSerializableException.
        assertEquals("PT50 0001", ((ObjectDetailValue) read.getDetailsList().get(0)).getValue());
    }
}
