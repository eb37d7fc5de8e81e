package com.obledor.android.ebankitdemo.Private.products;

import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The products area's jobs, each from the app's start through its own navigation, as paulo (the
 * customer that only these tests change), against the server stand-in. Native graphics, as the
 * start command has: the legacy shadows' matrices keep every operation, so a screen with a text
 * field grows slower each frame until the test stalls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductsJourneysTest {

    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    private static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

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

    @Test
    public void openBankingConnectsABankWhoseAccountsAndMovementsShowAsAssociated() throws Exception {
        UserSteps steps = signIn();
        steps.run("tap #nav_my_products; tap #add_new_product_button_ll[2]; tap #startButton; tap Consent accept;"
                + "type #get_banks_search_et Nowhere; wait " + text(R.string.psd2_bankSelectionNoResultsMessage1) + ";"
                + "type #get_banks_search_et North; tap #bank_logo_iv; tap Continue; back;"
                + "wait " + text(R.string.psd2_conclusionBankInfo, "North Bank") + "; tap Finish;"
                + "wait North savings; tap North current; tap " + text(R.string.product_list_shortcut_transactions) + "; wait -23.90 €");
    }
}
