/*
 * Drives the loyalty-card screens as a signed-in user and checks what they show. Each screen test
 * first calls atLoyaltyCards, which signs in, opens More and then Loyalty cards, and stores the
 * AppHost in the host field. The shows helper and the view-tree counts read that field, so the
 * helper must run before either is used. The last test needs no screen: valueFor builds cards in
 * memory and asks the fragment's NotificationDateValues which preset matches the gap before
 * expiry.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation;
import com.obledor.android.ebankitdemo.Private.PrivateArea;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment.NotificationDateValues;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.components.AddPhotoDialogFragment;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.host.AppHost;
import stubs.host.UserSteps;

/**
 * Loyalty cards as a customer keeps them on the phone, reached from the More tab: suggested cards,
 * a card added with its barcode and category, its details, code and notification date options,
 * a search without results; a category added from the card form, an empty one and one renamed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoyaltyCardsTest {

    /**
     * Limits the launch and sign-in waits only; the UserSteps runner made in atLoyaltyCards has
     * its own 30-second limit.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    private AppHost host;

    /**
     * Builds a new AppHost for every test, so no state carries over between tests. The login
     * button is tapped only once LoginActivity is running. The steps end by waiting for "Suggested
     * cards", so each journey starts from the same loaded page.
     */
    private UserSteps atLoyaltyCards() throws Exception {
        host = new AppHost();
        host.signIn("vera", "vera-pass-16");
        host.launch();
        host.runUntil(LoginActivity.class, TIMEOUT);
        host.tap(R.id.login_button, TIMEOUT);
        host.runUntil(PrivateActivityWithNavigation.class, TIMEOUT);
        UserSteps steps = new UserSteps(host, Duration.ofSeconds(30));
        steps.run("tap #nav_more; tap Loyalty cards; wait Suggested cards");
        return steps;
    }

    /**
     * Reads whichever host the latest atLoyaltyCards call stored.
     */
    private boolean shows(String text) {
        return PrivateArea.shows(host, text);
    }

    @Test
    public void cardAddedWithItsBarcodeShowsItsCodeAndNotificationDates() throws Exception {
        UserSteps steps = atLoyaltyCards();
        // Splitting the view-tree dump on the id gives one more piece than there are matches, so
        // three suggested cards give four pieces, and four minus one is 3.
        assertEquals(3, host.viewTree().split("#suggested_card_background_iv").length - 1);
        // Saving the untouched form must raise the incorrect-fields warning before anything is
        // typed.
        steps.run("tap Add card; tap Save card");
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        // The barcode goes in through Insert manually after Scan barcode. The search "zzz" must
        // give the no-match message. The clear icon then has to bring the list back, or Coffee
        // Club could not be tapped.
        steps.run("type #card_name_cetv Coffee Club; tap Scan barcode; tap Insert manually; type #barcode_cetv 4006381333931;"
                + "tap #card_category_tv; tap Food; tap Save card; wait The card is added.; tap View as list;"
                + "type #loyalty_cards_search_acv zzz; wait No card matches your search.; tap #clear_search_iv;"
                + "tap Coffee Club; wait Food; tap #card_barcode_ll; wait Close");
        // The number typed as the barcode must appear on the code view that card_barcode_ll opens.
        assertTrue(shows("4006381333931"));
        // Close has to dismiss the code view first; only then can the notification row be reached
        // and its options list shown.
        steps.run("tap Close; tap #card_notification_tv; wait One month before");
    }

    @Test
    public void categoryAddedFromTheCardFormHoldsTheCardAndAnotherIsRenamed() throws Exception {
        UserSteps steps = atLoyaltyCards();
        // This card takes a card number instead of a barcode. Saving the new category with no name
        // must give the same warning as an empty card form.
        steps.run("tap Add card; type #card_name_cetv Rail Miles; tap Insert the card number instead; type #card_number_cetv 1003;"
                + "tap #card_category_tv; tap Add category; tap Save category");
        assertTrue(shows(host.current().getString(R.string.warning_incorrect_fields)));
        // The card lands in the new "Books" category while "Clothing" stays empty. The empty
        // category is then renamed, and two backs return to the category list, which must show the
        // new name.
        steps.run("type #category_name_cetv Books; tap Save category; wait The category is added.; tap Save card;"
                + "wait The card is added.; tap Books; wait Rail Miles; tap Clothing; wait There are no cards in this category.;"
                + "tap Edit; type #category_name_cetv Clothes and shoes; tap Save category; wait The category is saved.; back; back;"
                + "wait Clothes and shoes");
    }

    @Test
    public void photoDialogThatTheSystemRecreatesClosesAndTheCameraButtonOpensItAgain() throws Exception {
        UserSteps steps = atLoyaltyCards();
        // Opens the add-photo dialog from the form's camera button. host.idle lets it come up
        // before it is recreated.
        steps.run("tap Add card; tap #scrollable_toolbar_photo_ll");
        host.idle();
        // The test expects null from recreateDialog for the photo dialog. The next tap on the same
        // button must then open the dialog again, and choose_photo_bt must lead to
        // ImageCropperActivity.
        assertNull(PrivateArea.recreateDialog(host, AddPhotoDialogFragment.class));
        steps.run("tap #scrollable_toolbar_photo_ll; tap #choose_photo_bt; wait @ImageCropperActivity");
    }

    @Test
    public void choosingASpecificDateUnmarksThePresetOption() throws Exception {
        UserSteps steps = atLoyaltyCards();
        steps.run("tap Add card; type #card_name_cetv Book Club; tap Insert the card number instead; type #card_number_cetv 1004;"
                + "tap #card_category_tv; tap Food; tap Save card; wait The card is added.; tap View as list; tap Book Club; wait Food");
        // its notification comes one week before its expiry, as a card kept on the phone may have it
        LoyaltyCard card = ((LoyaltyCardsManagerFragment) PrivateArea.page(host)).getManagerLoyaltyCard();
        // The expiry of 30 June and a notification on 23 June leave a 7-day gap, the OneWeekBefore
        // case that the last test also checks.
        card.setExpiryDate(new DateTime(2027, 6, 30, 0, 0).toDate());
        card.setDateExpiryNotification(new DateTime(2027, 6, 23, 0, 0).toDate());
        steps.run("tap #card_notification_tv; wait One week before");
        // With a matching preset, exactly one option row carries the selected marker.
        assertEquals(1, host.viewTree().split("#item_selected_image_view").length - 1);
        steps.run("tap Choose a date; wait Notification date");
        // Choosing a specific date must leave no preset marked.
        assertEquals(0, host.viewTree().split("#item_selected_image_view").length - 1);
    }

    @Test
    public void notificationDateOptionIsFoundFromTheGapBeforeExpiry() {
        // Expected mapping from the gap: 1 day gives OneDayBefore, 7 days OneWeekBefore, 20 days
        // TwoWeeksBefore and one month OneMonthBefore. A gap of 3 days, or no notification date at
        // all, falls to SpecificDate.
        DateTime expiry = new DateTime(2027, 6, 30, 0, 0);
        assertEquals(NotificationDateValues.OneDayBefore, valueFor(expiry, expiry.minusDays(1)));
        assertEquals(NotificationDateValues.OneWeekBefore, valueFor(expiry, expiry.minusWeeks(1)));
        assertEquals(NotificationDateValues.TwoWeeksBefore, valueFor(expiry, expiry.minusDays(20)));
        assertEquals(NotificationDateValues.OneMonthBefore, valueFor(expiry, expiry.minusMonths(1)));
        assertEquals(NotificationDateValues.SpecificDate, valueFor(expiry, expiry.minusDays(3)));
        assertEquals(NotificationDateValues.SpecificDate, valueFor(expiry, null));
    }

    /**
     * A null notification is passed on as null rather than converted, so the enum's own null
     * handling is what gets tested.
     */
    private static NotificationDateValues valueFor(DateTime expiry, DateTime notification) {
        LoyaltyCard card = new LoyaltyCard();
        card.setExpiryDate(expiry.toDate());
        card.setDateExpiryNotification(notification == null ? null : notification.toDate());
        return NotificationDateValues.getValueCurrentLoyalty(card);
    }
}
