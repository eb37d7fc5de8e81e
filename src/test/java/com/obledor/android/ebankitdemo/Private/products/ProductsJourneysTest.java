package com.obledor.android.ebankitdemo.Private.products;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The products area's jobs, each from the app's start through its own navigation, as paulo (the
 * customer that only these tests change), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsJourneysTest {

    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    private static UserSteps signIn() {
        AppHost host = new AppHost();
        host.signIn("paulo", "paulo-pass-21");
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);
        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
        return new UserSteps(host, Duration.ofSeconds(30));
    }

    @Test
    public void myProductsListsTheAccountsByType() throws Exception {
        signIn().run("tap #nav_my_products; wait Main account; wait Savings; wait Associated accounts");
    }
}
