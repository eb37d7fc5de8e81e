/*
 * Logs a customer in, pairs a Watch and talks to the app through CommunicationModule's request
 * ids; each answer is JSON with request_id and request_data. One test turns the watch on in the
 * profile settings, then reads accounts, transactions and operations. The other expects the
 * not-active answer before that switch and the failed answer after logging out.
 */
package com.obledor.android.ebankitdemo.wearModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obledor.android.ebankitdemo.Private.PrivateArea;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.host.AppHost;
import stubs.host.UserSteps;
import stubs.host.Watch;

/**
 * A Wear OS watch paired with wendy's phone asks the app for her data: the app answers once she
 * has turned the watch on in the app's settings, while her session is open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneReceiverServiceTest {

    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    private AppHost host;
    private Watch watch;

    /**
     * Sets the host and watch fields that ask uses, so it must run before any ask.
     */
    private UserSteps signedIn() {
        host = new AppHost();
        PrivateArea.logIn(host, "wendy", "wendy-pass-22");
        watch = Watch.pair();
        return new UserSteps(host, Duration.ofSeconds(30));
    }

    /** The watch's request, and the app's answer: its request id and its data. */
    private JSONObject ask(String requestId, String requestData) throws Exception {
        // Counting first makes the new answer the one at index before; with 2 answers already
        // kept, the wait ends at 3 and index 2 is read.
        int before = watch.answers().size();
        watch.send(requestId, requestData);
        host.run(() -> watch.answers().size() > before, TIMEOUT, "the app's answer to the watch");
        return new JSONObject(watch.answers().get(before));
    }

    @Test
    public void watchGetsTheAccountsTheirTransactionsAndTheLastOperations() throws Exception {
        signedIn().run("tap My profile; tap Watch; tap Use the app on my watch");
        // The master-node request is expected to be answered under its own id.
        assertEquals(CommunicationModule.REQUEST_SEEK_MASTER_NODE, ask(CommunicationModule.REQUEST_SEEK_MASTER_NODE, null).getString("request_id"));
        String products = ask(CommunicationModule.REQUEST_CURRENT_PRODUCTS, null).getString("request_data");
        // The watch gets amounts already formatted with grouping and currency.
        assertTrue(products, products.contains("Everyday") && products.contains("1,320.40 €") && products.contains("Holidays"));
        // The account to list goes as JSON in the request data.
        String transactions = ask(CommunicationModule.REQUEST_CURRENT_ACCOUNT_TRANSACTIONS, "{\"account_number\":\"002200010001\"}").getString("request_data");
        assertTrue(transactions, transactions.contains("Salary December"));
        String operations = ask(CommunicationModule.REQUEST_OPERATIONS_HISTORY_DATA, null).getString("request_data");
        assertTrue(operations, operations.contains("Transfer to Bruno Costa"));
    }

    @Test
    public void watchIsToldWhenItIsOffOrWhenTheServerRefusesTheClosedSession() throws Exception {
        UserSteps steps = signedIn();
        assertEquals(CommunicationModule.REQUEST_USER_STATUS_WATCH_NOT_ACTIVE, ask(CommunicationModule.REQUEST_CURRENT_PRODUCTS, null).getString("request_id"));
        // Turns the watch on, then logs out and waits for the login screen, so the next request
        // comes after the session closed.
        steps.run("tap My profile; tap Watch; tap Use the app on my watch; back; tap #logoutButton; tap Yes; wait @LoginActivity");
        assertEquals(CommunicationModule.REQUEST_FAILED, ask(CommunicationModule.REQUEST_CURRENT_PRODUCTS, null).getString("request_id"));
    }
}
