/*
 * Tests of ApplicationPageManager and the page tags, run under Robolectric against the shared
 * SessionInformation singleton. Each test seeds the session (enabled transactions, the products
 * flag, menus), builds a manager over PAGES, and checks which tags are granted, which resolve to
 * the no-access page and which menu children remain. The manager reads the singleton, so
 * forgetSession resets it after every test to keep one test's session out of the next.
 */
package com.obledor.android.ebankitdemo.navigation.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.MobileMenu;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.ebankitdemo.Private.noAccess.NoAccessFragment;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.objects.ApplicationPage;
import com.obledor.android.ebankitdemo.utils.MenuUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules that decide which pages a customer reaches from the menus, and what stands in for the others. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationPageManagerTest {

    /**
     * The pages each manager is built with; a tag absent from this list, such as
     * MOVE_MONEY_PAGE_TAG, is expected to be refused.
     */
    private static final List<String> PAGES = Arrays.asList(ApplicationPageTag.MY_PRODUCTS_PAGE_TAG.value(),
            ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG.value(), ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG.value(),
            ApplicationPageTag.LOYALTY_CARDS_PAGE_TAG.value(), ApplicationPageTag.FINANCIAL_OVERVIEW_PAGE_TAG.value());

    @After
    public void forgetSession() {
        // Clears every session value these tests set, so the products flag, transactions and menus
        // never carry into the next test.
        SessionInformation.getSingleton().setUserHasProducts(false);
        SessionInformation.getSingleton().setConfigsIds(null);
        SessionInformation.getSingleton().setTransactionConfigurationItems(null);
        SessionInformation.getSingleton().setMenus(null);
        SessionInformation.getSingleton().setMenusFlatList(null);
    }

    /**
     * Seeds config ids 4 and 5 and a transaction configuration list parsed by Gson; the TypeToken
     * subclass keeps the ArrayList<TransactionConfigurationItem> element type that erasure would
     * otherwise lose.
     */
    private static void transactions(String items) {
        SessionInformation.getSingleton().setConfigsIds(new ArrayList<>(Arrays.asList(4, 5)));
        SessionInformation.getSingleton().setTransactionConfigurationItems(
                new Gson().fromJson(items, new TypeToken<ArrayList<TransactionConfigurationItem>>() { }.getType()));
    }

    @Test
    public void pagesOfDisabledTransactionsOrNotListedAreLeftOut() {
        // Transaction 4 is enabled and 5 disabled, so the test expects the own-account transfer
        // page kept and the same-bank transfer page left out.
        transactions("[{\"ContactTransactionID\": 4, \"IsEnable\": true}, {\"ContactTransactionID\": 5, \"IsEnable\": false}]");
        ApplicationPageManager manager = new ApplicationPageManager(PAGES);

        assertTrue(manager.hasGeneralAccess(ApplicationPageTag.TRANSFERS_MY_ACCOUNT_PAGE_TAG));
        assertTrue(manager.hasGeneralAccess(ApplicationPageTag.FINANCIAL_OVERVIEW_PAGE_TAG));
        assertFalse(manager.hasGeneralAccess(ApplicationPageTag.TRANSFERS_SAME_BANK_PAGE_TAG));
        // MOVE_MONEY is not in PAGES, so it has no access and asking for it yields the no-access
        // page.
        assertFalse(manager.hasGeneralAccess(ApplicationPageTag.MOVE_MONEY_PAGE_TAG));
        assertEquals(ApplicationPageTag.NO_ACCESS_PAGE_TAG, manager.getApplicationPage(ApplicationPageTag.MOVE_MONEY_PAGE_TAG).getPageTag());
    }

    /** Each page's tag names that page alone, so fromString gives it back (the transaction favourites page too). */
    @Test
    public void eachPageIsFoundByItsOwnTag() {
        // Round trip over all tags: fromString(value()) must give back the same constant, which
        // fails if two tags share a value.
        for (ApplicationPageTag tag : ApplicationPageTag.values()) {
            assertEquals(tag, ApplicationPageTag.fromString(tag.value()));
        }
    }

    @Test
    public void aPageThatNeedsAnAccountOpensTheNoAccessPageForACustomerWithoutProducts() {
        // No products flag is set (false after forgetSession), so MY_PRODUCTS resolves to the
        // no-access page with NEED_ACCOUNT under ACCESS_DENIED_STATE_TAG.
        ApplicationPageManager manager = new ApplicationPageManager(PAGES);

        ApplicationPage page = manager.getApplicationPage(ApplicationPageTag.MY_PRODUCTS_PAGE_TAG);
        assertEquals(ApplicationPageTag.NO_ACCESS_PAGE_TAG, page.getPageTag());
        assertEquals(NoAccessFragment.AccessDeniedType.NEED_ACCOUNT, page.getPageData().getOtherData().get(NoAccessFragment.ACCESS_DENIED_STATE_TAG));

        // The same manager now resolves the page itself, so the products flag is read on each
        // call, not at construction.
        SessionInformation.getSingleton().setUserHasProducts(true);
        assertEquals(ApplicationPageTag.MY_PRODUCTS_PAGE_TAG, manager.getApplicationPage(ApplicationPageTag.MY_PRODUCTS_PAGE_TAG).getPageTag());
    }

    @Test
    public void aPageLeftOutOpensTheNoAccessPageWithoutTheReasonOfAnEarlierDenial() {
        ApplicationPageManager manager = new ApplicationPageManager(PAGES);
        // This first call produces a NEED_ACCOUNT denial; the assertions below check that its
        // reason is not reused.
        manager.getApplicationPage(ApplicationPageTag.MY_PRODUCTS_PAGE_TAG);

        SessionInformation.getSingleton().setUserHasProducts(true);
        ApplicationPage page = manager.getApplicationPage(ApplicationPageTag.MOVE_MONEY_PAGE_TAG);
        assertEquals(ApplicationPageTag.NO_ACCESS_PAGE_TAG, page.getPageTag());
        // The no-access page for a page left out carries no page data at all.
        assertNull(page.getPageData());
    }

    @Test
    public void aPagesMenuListsItsChildrenWithAccessInTheirOrder() {
        transactions("[{\"ContactTransactionID\": 4, \"IsEnable\": true}, {\"ContactTransactionID\": 5, \"IsEnable\": false}]");
        // The more page (id 5) holds three children given out of order 3, 1, 2; the same-bank
        // transfer child depends on the disabled transaction 5.
        SessionInformation.getSingleton().setMenus(new Gson().fromJson("[{\"id\": \"5\", \"parentId\": \"0\", \"order\": 1, \"url\": \"morePage\", \"subMenus\": ["
                + "{\"id\": \"53\", \"parentId\": \"5\", \"order\": 3, \"url\": \"loyaltyCardsPage\"},"
                + "{\"id\": \"51\", \"parentId\": \"5\", \"order\": 1, \"url\": \"ownAccountTransferPage\"},"
                + "{\"id\": \"52\", \"parentId\": \"5\", \"order\": 2, \"url\": \"sameBankTransferPage\"}]}]", new TypeToken<ArrayList<MobileMenu>>() { }.getType()));

        List<MobileMenu> menus = MenuUtils.getMobileMenuListWithAccessForApplicationPageTag(ApplicationPageTag.MORE_PAGE_TAG, new ApplicationPageManager(PAGES), true);

        // Of three children the same-bank transfer is dropped, and the rest sort by order: 51
        // (order 1) before 53 (order 3).
        assertEquals(2, menus.size());
        assertEquals("ownAccountTransferPage", menus.get(0).getUrl());
        assertEquals("loyaltyCardsPage", menus.get(1).getUrl());
    }
}
