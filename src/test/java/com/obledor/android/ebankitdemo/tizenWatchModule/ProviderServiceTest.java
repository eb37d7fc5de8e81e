package com.obledor.android.ebankitdemo.tizenWatchModule;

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
import stubs.host.TizenWatch;
import stubs.host.UserSteps;

/**
 * A Samsung watch connected to the app's accessory agent on wendy's phone: it is told that the
 * watch is off until she turns it on in the app's settings, then gets her accounts, an account's
 * transactions and her last operations.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProviderServiceTest {

    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    private AppHost host;
    private TizenWatch watch;

    /** The watch's request, and the app's next answer. */
    private JSONObject ask(String request) throws Exception {
        // Counting before the request makes the answer read the first one that comes after it, not
        // an earlier one.
        int before = watch.answers().size();
        watch.send(request);
        host.run(() -> watch.answers().size() > before, TIMEOUT, "the app's answer to the watch");
        // "before" is the index of that first new answer.
        return new JSONObject(watch.answers().get(before));
    }

    @Test
    public void watchGetsTheAccountsTransactionsAndLastOperationsOnceItIsOn() throws Exception {
        host = new AppHost();
        PrivateArea.logIn(host, "wendy", "wendy-pass-22");
        watch = TizenWatch.connect();
        // The answer to the connection is awaited first, so that it is not taken as the reply to
        // the first request.
        host.run(() -> !watch.answers().isEmpty(), TIMEOUT, "the app's answer to the watch's connection");

        // Until wendy turns the watch on, a request for products is answered with this status
        // instead of data.
        assertEquals("REQUEST_USER_STATUS_WATCH_NOT_ACTIVE", ask("REQUEST_PRODUCTS").getString("msgId"));
        new UserSteps(host, Duration.ofSeconds(30)).run("tap My profile; tap Watch; tap Use the app on my watch");
        String products = ask("REQUEST_PRODUCTS").getJSONArray("result").toString();
        // The Tizen watch receives the balance unformatted, as 1320.40.
        assertTrue(products, products.contains("Everyday") && products.contains("1320.40") && products.contains("Holidays"));
        // The account number follows the request name after a colon.
        String transactions = ask("REQUEST_ACCOUNT_TRANSACTION:002200010001").getJSONArray("result").toString();
        assertTrue(transactions, transactions.contains("Salary December"));
        String operations = ask("REQUEST_LAST_OPERATIONS").getJSONArray("result").toString();
        assertTrue(operations, operations.contains("Transfer to Bruno Costa"));
    }
}
