/*
 * Tests the login screen's pre-login options and the login screen a customer sees after logging
 * out. atOptions launches the app without a signed-in user, dismisses the release notes and opens
 * the options. loggedOutAfter signs rosa in, runs the given steps and logs out, leaving her as the
 * remembered customer. Several branch tests reach into BranchesFragment and its map by reflection,
 * calling getBranches or setUpMapIfNeeded, or replacing the map field, to force an order of
 * arrivals that the UI alone would not produce. The last tests build objects directly with no host
 * screen: the widgets presenter with a stub view and key store, Branch sorting, and the widgets
 * pager measured by hand.
 */
package com.obledor.android.ebankitdemo.Public.preLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.google.gson.Gson;

import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.core.features.views.widgets.PreLoginWidgetsView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.widgets.WidgetsInput;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.favourites.Favourite;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.branches.ResponseBranches;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Private.accountOpening.AccountOpeningWrapContentViewPagerRTL;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.Public.preLogin.branches.BranchesDetailsActivity;
import com.obledor.android.ebankitdemo.Public.preLogin.branches.BranchesFragment;
import com.obledor.android.ebankitdemo.Public.preLogin.forYou.ForYouListFragment;
import com.obledor.android.ebankitdemo.Public.preLogin.widgets.PreLoginWidget;
import com.obledor.android.ebankitdemo.Public.preLogin.widgets.PreLoginWidgetsViewPagerAdapter;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.campaigns.modal.ModalCampaignsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * The login screen's pre-login options, reached from its other options button: For you, the
 * bank's contacts, branches and ATMs with their details, loyalty cards before login, the settings'
 * accessibility demo; the OAuth pre-login of a remembered customer and the background picture that
 * a customer chooses after login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreLoginTest {

    /**
     * Upper bound for waits on whole activities and the map; step waits use 30 seconds.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    /**
     * Replaced by atOptions and loggedOutAfter, so shows and the direct host calls need one of
     * these helpers to run first.
     */
    private AppHost host;

    /**
     * Written only by the stub view in the key store test; showLoading sets it and hideLoading
     * clears it.
     */
    private boolean loading;
    /**
     * Message from onGetPreLoginWidgetsFailed; it stays null if that callback never runs.
     */
    private String widgetsFailure;

    /** The app started from its launcher, at the options of the login screen. */
    private UserSteps atOptions() throws Exception {
        // No credentials are given to the host here, so the login screen has no signed-in user to
        // fall back on.
        host = new AppHost();
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        UserSteps steps = new UserSteps(host, Duration.ofSeconds(30));
        // The release notes dialog covers the login screen until dismissed. Waiting for Branches
        // shows the options list is open.
        steps.run("tap #release_notes_ok_bt; wait Savings week; tap #toolbar_other_options_ib; wait Branches");
        return steps;
    }

    /** The options' branches shown as a list, and the page that shows them. */
    private BranchesFragment branchesListed(UserSteps steps) throws Exception {
        // The toolbar list button switches the page from map to list; Station ATM is the last of
        // the three branches.
        steps.run("tap Branches; tap #toolbar_list_ib; wait Station ATM");
        // Returned so tests can call the fragment's methods and read its fields.
        return PrivateArea.fragment(host, BranchesFragment.class);
    }

    /** Signed in as rosa, the steps to My profile, then logged out from it: the login screen of a remembered customer. */
    private UserSteps loggedOutAfter(String stepsInside) throws Exception {
        // stepsInside must end on a page that has #logoutButton; every caller ends on My profile.
        host = new AppHost();
        UserSteps steps = PrivateArea.steps(host, "rosa", "rosa-pass-12");
        // The logout is confirmed with Yes. The steps then wait for LoginActivity and its Log in
        // text.
        steps.run(stepsInside + "; tap #logoutButton; tap Yes; wait @LoginActivity; wait Log in");
        return steps;
    }

    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    @Test
    public void optionsListTheirPagesAndBackReturnsToTheLogin() throws Exception {
        UserSteps steps = atOptions();
        assertTrue(shows("Loyalty cards") && shows("For you") && shows("Contacts"));
        // With no remembered customer, the options do not offer to log in as another user.
        assertFalse(shows("Log in as a different user"));
        steps.run("back; wait Log in");
        assertNotNull(host.current().findViewById(R.id.login_button));
    }

    @Test
    public void contactsShowEachWayToReachTheBank() throws Exception {
        UserSteps steps = atOptions();
        steps.run("tap Contacts; wait help@example.invalid");
        assertTrue(shows("www.example.invalid") && shows("+000 000 000 000"));
        assertTrue(shows("facebook") && shows("linkedin"));
    }

    @Test
    public void branchesAreListedSearchedAndShownWithTheirDetails() throws Exception {
        UserSteps steps = atOptions();
        steps.run("tap Branches; tap #toolbar_list_ib; wait Station ATM");
        String tree = host.viewTree();
        // indexOf gives each name's position in the view tree dump, so the list order is Central,
        // then Riverside, then Station ATM.
        assertTrue(tree.indexOf("Central branch") < tree.indexOf("Riverside branch")
                && tree.indexOf("Riverside branch") < tree.indexOf("Station ATM"));

        steps.run("type #branch_searcher_actv zzz");
        // A search with no match hides every branch.
        assertFalse(shows("Central branch") || shows("Station ATM"));
        steps.run("type #branch_searcher_actv atm; tap Station ATM; wait @BranchesDetailsActivity; wait Every day, all day");
        assertTrue(shows("ATM") && shows("4000-069"));
        // The ATM has no phone, so its phone row is hidden.
        assertEquals(View.GONE, host.current().findViewById(R.id.branch_phone).getVisibility());

        // The clear button empties the search and lists every branch again before Central branch
        // is tapped.
        steps.run("back; tap #clear_text_ib; tap Central branch; wait @BranchesDetailsActivity; wait +000 000 000 001");
        assertTrue(host.current() instanceof BranchesDetailsActivity);
        assertTrue(shows("Branch") && shows("central@example.invalid"));
    }

    @Test
    public void forYouListsTheOffersOfItsPosition() throws Exception {
        UserSteps steps = atOptions();
        steps.run("tap For you; wait Home loan; wait Travel card");
        // an offer without a call to action shows no Apply now button
        assertEquals(1, host.viewTree().split("\"Apply now\"").length - 1);
        // The no-contents layout stays hidden while offers are listed.
        assertEquals(View.GONE, host.current().findViewById(R.id.no_contents_layout).getVisibility());
    }

    @Test
    public void branchesThatArriveBeforeTheMapAreDrawnOnItOnceItIsThere() throws Exception {
        UserSteps steps = atOptions();
        BranchesFragment branches = branchesListed(steps);
        GoogleMap map = ReflectionHelpers.getField(branches, "map");
        // Removing the drawn markers makes the later count of three rest only on markers drawn
        // after the branches come again.
        map.clear();
        // The branches come again while the map is not there yet; the map comes after them.
        ReflectionHelpers.setField(branches, "map", null);
        ReflectionHelpers.callInstanceMethod(branches, "getBranches");
        // The condition is a null key in markerDetailMap, which the test takes as the sign that
        // the branches have arrived while map was null.
        host.run(() -> ReflectionHelpers.<Map<?, ?>>getField(branches, "markerDetailMap").containsKey(null), TIMEOUT, "the branches");
        ReflectionHelpers.callInstanceMethod(branches, "setUpMapIfNeeded");
        // Markers are counted on the map object kept before map was nulled, so setUpMapIfNeeded is
        // expected to draw on that same map.
        host.run(() -> ReflectionHelpers.<List<?>>getField(map, "markers").size() == 3, Duration.ofSeconds(10), "three markers");
    }

    @Test
    public void branchSentWithoutItsContactsOpensItsDetailsFromTheList() throws Exception {
        UserSteps steps = atOptions();
        BranchesFragment branches = branchesListed(steps);
        // The JSON gives name, hours, address and coordinates but no contacts and no type list.
        // Calling onBranchesSuccess directly puts this branch in the list.
        branches.onBranchesSuccess(new Gson().fromJson("{\"Result\": {\"Branches\": [{\"Name\": \"Quay ATM\", \"WorkingPeriod\": \"Every day\","
                + " \"Address\": {\"Street\": \"Quay 3\", \"City\": \"Porto\"}, \"Coordinates\": {\"Latitude\": \"41.14\", \"Longitude\": \"-8.61\"}}]}}",
                ResponseBranches.class));
        steps.run("tap Quay ATM; wait @BranchesDetailsActivity; wait Quay 3");
        assertEquals(View.GONE, host.current().findViewById(R.id.branch_phone).getVisibility());
    }

    /**
     * The marker's click listener is called directly, opening the popup that stays up for 1.5 s.
     * Back is then pressed before that time runs out.
     */
    @Test
    public void markerTappedJustBeforeLeavingTheBranchesLeavesNoPopupBehind() throws Exception {
        UserSteps steps = atOptions();
        steps.run("tap Branches; wait Map");
        BranchesFragment branches = PrivateArea.fragment(host, BranchesFragment.class);
        // The map arrives asynchronously, so its field is polled before the markers are read.
        host.run(() -> ReflectionHelpers.getField(branches, "map") != null, TIMEOUT, "the map");
        GoogleMap map = ReflectionHelpers.getField(branches, "map");
        host.run(() -> ReflectionHelpers.<List<?>>getField(map, "markers").size() == 3, TIMEOUT, "three markers");
        ReflectionHelpers.<GoogleMap.OnMarkerClickListener>getField(map, "onMarkerClickListener")
                .onMarkerClick(ReflectionHelpers.<List<Marker>>getField(map, "markers").get(0));
        // Back within the popup's 1.5 s
        host.pressBack();
        // Idling 2 s on the main looper runs past the popup's 1.5 s, so any delayed popup would
        // already have shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        steps.run("wait Contacts");
        // One window means only the activity remains, with no popup left behind.
        assertEquals(1, host.windows().size());
    }

    @Test
    public void branchesThatComeAgainAfterASearchOpenTheBranchTapped() throws Exception {
        UserSteps steps = atOptions();
        BranchesFragment branches = branchesListed(steps);
        steps.run("type #branch_searcher_actv atm; wait Station ATM");
        // Refetching while the search still says "atm" replaces the branches. Central branch must
        // then be tappable and open its own details.
        ReflectionHelpers.callInstanceMethod(branches, "getBranches");
        steps.run("tap Central branch; wait @BranchesDetailsActivity; wait +000 000 000 001");
    }

    @Test
    public void forYouListShowsItsOffersAgainWhenItsViewIsMadeAnew() throws Exception {
        UserSteps steps = atOptions();
        steps.run("tap For you; wait Home loan");
        Fragment list = PrivateArea.fragment(host, ForYouListFragment.class);
        // commitNow detaches and re-attaches at once, destroying the fragment's view and making a
        // new one, so the offers must be bound again.
        list.getParentFragmentManager().beginTransaction().detach(list).commitNow();
        list.getParentFragmentManager().beginTransaction().attach(list).commitNow();
        steps.run("wait Home loan; wait Travel card");
    }

    @Test
    public void popupCampaignThatTheSystemRecreatesCloses() throws Exception {
        atOptions();
        // As after a rotation, the system makes the pop-up anew with its no-argument constructor.
        FragmentManager manager = PrivateArea.fragment(host, PreLoginManagerFragment.class).getChildFragmentManager();
        // showNow adds the dialog synchronously, so the check after the idle sees what the dialog
        // did to itself.
        new ModalCampaignsDialog().showNow(manager, ModalCampaignsDialog.TAG);
        host.idle();
        // No fragment left under the tag means the argument-less pop-up closed itself.
        assertNull(manager.findFragmentByTag(ModalCampaignsDialog.TAG));
    }

    @Test
    public void loyaltyCardsWithoutCardsLeadToTheLoginAndThenToTheCards() throws Exception {
        UserSteps steps = atOptions();
        // Credentials are set before Start now so the login it leads to succeeds as tiago.
        host.signIn("tiago", "tiago-pass-12");
        steps.run("tap Loyalty cards; wait No loyalty cards yet; tap Start now; wait @PrivateActivityWithNavigation; wait Suggested cards");
    }

    @Test
    public void storedCardsNotChosenForBeforeLoginAskTheCustomerToLogInToThem() throws Exception {
        // The card is added with a typed number and category, then the steps go back to My profile
        // for the logout.
        UserSteps steps = loggedOutAfter("tap #nav_more; tap Loyalty cards; wait Suggested cards; tap Add card;"
                + "type #card_name_cetv Rail Miles; tap Insert the card number instead; type #card_number_cetv 1003;"
                + "tap #card_category_tv; tap Food; tap Save card; wait The card is added.; back; back; tap Dashboard; tap My profile");
        // Cards added after login are not shown before login unless chosen for it, so this page
        // says none are shown and Rail Miles is missing.
        steps.run("tap #toolbar_other_options_ib; tap Loyalty cards; wait No cards shown before login");
        assertFalse(shows("Rail Miles"));
        steps.run("tap View my cards; wait @PrivateActivityWithNavigation; wait My cards; wait View as list");
    }

    @Test
    public void rememberedCustomerIsWelcomedAndCanLogInAsAnother() throws Exception {
        UserSteps steps = loggedOutAfter("tap My profile");
        steps.run("wait Welcome, Rosa; tap #toolbar_other_options_ib; wait Log in as a different user");
        // The other user's credentials must be set before the tap that starts the login.
        host.signIn("tiago", "tiago-pass-12");
        steps.run("tap Log in as a different user; wait @PrivateActivityWithNavigation");
        // The session singleton's name shows the new login replaced rosa's.
        assertEquals("Tiago Reis", SessionInformation.getSingleton().getCustomerName());
    }

    @Test
    public void backgroundPictureChosenAfterLoginShowsBehindThePreLogin() throws Exception {
        // Confirming uploads the picture; back returns to My profile for the logout.
        UserSteps steps = loggedOutAfter("tap My profile; tap Profile picture;"
                + "tap #background_upload_picture_action_ll; tap Confirm; back");
        ImageView background = host.current().findViewById(R.id.login_background_image_view);
        assertNotNull(background.getDrawable());
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void accessibilityDemoFromTheSettingsFoldsItsSectionsAndShowsAlerts() throws Exception {
        UserSteps steps = atOptions();
        steps.run("tap #toolbar_settings_ib; tap #accessibility_demo_btn; wait Text fields");
        // Kept so its visibility can be read before and after the header's button is tapped.
        View textFields = host.current().findViewById(R.id.demo_edit_text_ll);
        assertEquals(View.VISIBLE, textFields.getVisibility());
        steps.run("tap #demo_edit_text_ib");
        assertEquals(View.GONE, textFields.getVisibility());
        steps.run("tap Success alert; wait The operation was successfully concluded!");
    }

    @Test
    public void widgetsOfACredentialThatTheKeyStoreCannotSignEndTheLoadingWithAFailure() {
        host = new AppHost();
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        // A configured username makes getWidgets need a signed value from the key store.
        ConfigData.setConfigUsername("wendy");
        // The phone's key store signs nothing, e.g. its key waits for the user's authentication.
        NewKeyStoreHelper.instance = null;
        NewKeyStoreHelper.instance = new NewKeyStoreHelper() {
            @Override
            public String encrypt(KeyStoreType keyStoreType, String text) {
                return null;
            }
        };
        // The presenter is used directly, with no screen. Its stub view records only the loading
        // state and the failure message.
        PreLoginWidgetsPresenter<PreLoginWidgetsView> presenter = new PreLoginWidgetsPresenter<>();
        presenter.attachView(new PreLoginWidgetsView() {
            @Override public void onGetPreLoginWidgetsSuccess(ArrayList<PreLoginWidgets> response) { }
            @Override public void onGetPreLoginWidgetsFailed(String message, ErrorObj error) { widgetsFailure = message; }
            @Override public void onGetPreLoginFavouritesWidgetsSuccess(ArrayList<Favourite> response) { }
            @Override public void onGetPreLoginFavouritesWidgetsFailed(String message, ErrorObj error) { }
            @Override public void onGetFavouritesIdWidgetsSuccess(ArrayList<String> response) { }
            @Override public void onStoredProductsIdWidgetsInDatabaseResult(Boolean result) { }
            @Override public void onStoredFavouritesIdWidgetsInDatabaseResult(Boolean result) { }
            @Override public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> denied) { }
            @Override public void showLoading() { loading = true; }
            @Override public void hideLoading() { loading = false; }
        });
        // Both asserts run straight after this call, so the test expects the failure and
        // hideLoading before getWidgets returns.
        presenter.getWidgets(new WidgetsInput(4713, null, null));
        // Cleared so the null-returning stub does not stay in place for other code.
        NewKeyStoreHelper.instance = null;
        assertFalse(loading);
        assertNotNull(widgetsFailure);
    }

    @Test
    public void branchesWithoutATypeAreATMsAndSortByName() {
        // An empty type list gives ATM; a list holding 1 gives BRANCH.
        Branch atm = branch("Station ATM", Collections.emptyList());
        Branch central = branch("Central branch", Collections.singletonList(1));
        assertEquals(Branch.BranchType.ATM, atm.getBranchType());
        assertEquals(Branch.BranchType.BRANCH, central.getBranchType());

        List<Branch> branches = new ArrayList<>(Arrays.asList(atm, branch("CA Kero", null), central, branch("CA Porto", null)));
        // Branch is Comparable. Only the first three positions are asserted, so Station ATM's
        // place is left open.
        Collections.sort(branches);
        // names starting "CA" put those with "Kero" after the others
        assertEquals("CA Porto", branches.get(0).getName());
        assertEquals("CA Kero", branches.get(1).getName());
        assertEquals("Central branch", branches.get(2).getName());
    }

    /** The widgets' pager before login is as high as the page shown, also once it has dropped the first pages. */
    @Test
    public void widgetsPagerIsAsHighAsThePageShown() {
        // The long name makes its page taller than the others, so a pager that kept one height for
        // all pages would fail on it.
        List<PreLoginWidget> widgets = new ArrayList<>();
        for (String name : Arrays.asList("Trips", "Bills", "Home", "Savings for the trip around the world that we plan for the years after work", "Car")) {
            widgets.add(new PreLoginWidget(name, 0d, "EUR", 1, "1", false, null, true));
        }
        // A bare activity supplies the window the pager needs.
        Activity activity = Robolectric.setupActivity(Activity.class);
        AccountOpeningWrapContentViewPagerRTL pager = new AccountOpeningWrapContentViewPagerRTL(activity);
        // a pager makes its pages only once it is in a window
        activity.setContentView(pager);
        pager.setAdapter(new PreLoginWidgetsViewPagerAdapter(activity, widgets));
        // By the later items the pager no longer holds the first pages, which checks the height
        // after they are dropped.
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page, false);
            View shown = null;
            // two frames: the first one makes the pages that the move brings
            for (int pass = 0; pass < 2; pass++) {
                pager.requestLayout();
                // Width is exactly 320; height is at most 2000, so the pager chooses its own
                // wrap-content height.
                pager.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST));
                pager.layout(0, 0, 320, pager.getMeasuredHeight());
            }
            // Child order need not follow page order, so the shown page is found by matching its
            // name text.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (widgets.get(page).getName().contentEquals(((TextView) pager.getChildAt(i).findViewById(R.id.name_tv)).getText())) {
                    shown = pager.getChildAt(i);
                }
            }
            int height = pager.getMeasuredHeight();
            // An unspecified height gives the page's natural height, which must equal the pager's
            // measured height.
            shown.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            assertEquals(shown.getMeasuredHeight(), height);
        }
    }

    /**
     * Only the name and the type list are set; every other constructor argument is null.
     */
    private static Branch branch(String name, List<Integer> types) {
        return new Branch(null, null, name, null, null, null, null, null, null, types, null);
    }
}
