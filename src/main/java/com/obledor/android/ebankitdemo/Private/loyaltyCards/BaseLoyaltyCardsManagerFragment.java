/*
 * Base fragment that hosts the loyalty-card screens in one child frame and keeps the state they
 * share: categories, cards, the card and category being edited, scroll positions and add/edit
 * modes. Each call method replaces the fragment in R.id.loyalty_cards_manager_frame_layout and
 * pushes its screen onto navigationStack, whose top is the current screen. Going back pops the
 * stack and reopens the new top through callActualScreen. Data arrives through the presenter,
 * which is sent COMPONENT_TAG with each request made here. Subclasses supply the list and details
 * screens through the abstract call methods.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards;

import android.os.Bundle;
import android.os.Parcelable;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardCategoriesManagementInput;
import com.obledor.android.core.model.input.loyaltyCards.LoyaltyCardCategoryByCategoryIdInput;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.core.utils.collections.MultiComparator;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList.LoyaltyCardsListFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardSelectNotificationDateFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsAddEditCardFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsAddEditCardFragment.AddEditCardState;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsAddEditCardFragment.CardCodeState;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsFullScreenBarcodeDialog;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsInitialScreenAddFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.selectCategory.LoyaltyCardSelectCategoriesListFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList.LoyaltyCardCategoryDetailsFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList.LoyaltyCardsListWithCategoriesFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesManagement.LoyaltyCardsAddEditCategoryFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesManagement.LoyaltyCardsAddEditCategoryFragment.AddEditCategoryState;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.utils.BarCodeScannerFragment;
import com.obledor.android.ebankitdemo.Public.login.LoginActivity;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.configs.Configs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseLoyaltyCardsManagerFragment extends BaseFragment {

    private static final String TAG = "BaseLoyaltyCardsManagerFragment";
    /**
     * Taken from the class object's hash, so every instance sends the same tag with its presenter
     * requests.
     */
    private static final Integer COMPONENT_TAG = BaseLoyaltyCardsManagerFragment.class.hashCode();


    //aux variables used during the creation of a loyalty card within the Add/Edit screen
    private LoyaltyCard tempLoyaltyCard;

    /**
     * Returns a new list on each call, holding only the categories not marked deleted, in the
     * stored order. Changing the returned list leaves the stored one untouched.
     */
    public List<LoyaltyCardCategory> getAllCardCategories() {
        return getAllValidCardCategories();
    }

    /**
     * Sorts the caller's list in place and then keeps that same list object, so the caller sees
     * the new order too. Category names must not be null, because the comparator passes them to
     * the case-insensitive comparison.
     */
    public void setAllCardCategories(List<LoyaltyCardCategory> allCardCategories) {
        Collections.sort(allCardCategories, new Comparator<LoyaltyCardCategory>() {
            @Override
            public int compare(LoyaltyCardCategory o1, LoyaltyCardCategory o2) {
                // Accents are removed before a case-insensitive comparison, so "Ótica" and "otica"
                // compare as equal and stay side by side.
                return String.CASE_INSENSITIVE_ORDER.compare(StringUtils.stripAccents(o1.getCategoryName()), StringUtils.stripAccents(o2.getCategoryName()));
            }
        });

        this.allCardCategories = allCardCategories;
    }

    /**
     * Holds deleted categories too; every reader here filters them out with isDeleted.
     */
    private List<LoyaltyCardCategory> allCardCategories = new ArrayList<>();
    /**
     * Emptied by setupLoyaltyCardsByCategoriesList and searched by getCategoryInfoById.
     */
    private List<LoyaltyCardsByCategory> loyaltyCardsByCategories = new ArrayList<>();
    private LoyaltyCardsPresenter loyaltyCardsPresenter;
    /**
     * Keyed by screen; created in onCreate, so the scroll getters and setters fail with a
     * NullPointerException if they are called before it.
     */
    private HashMap<LoyaltyCardsManagerScreens, Parcelable> scrollInstanceState;
    private HashMap<LoyaltyCardsManagerScreens, Parcelable> categoriesScrollInstanceState;
    private String searchField;

    private AddEditCardState addEditCardState;
    private AddEditCategoryState addEditCategoryState;
    /**
     * Starts at the scan-button state, and callLoyaltyCardsAddEditCardFragment updates it each
     * time it opens the add/edit screen.
     */
    private CardCodeState addEditCardScreenBarcodeState = CardCodeState.SCAN_BARCODE_BUTTON_STATE;
    private LoyaltyCardsByCategory actualCategoryInfo;

    public BaseFragment getActualFragment() {
        return actualFragment;
    }

    public void setActualFragment(BaseFragment actualFragment) {
        this.actualFragment = actualFragment;
    }

    private BaseFragment actualFragment;


    private ArrayList<LoyaltyCard> loyaltyCardsList = new ArrayList<>();
    private LoyaltyCard managerLoyaltyCard = new LoyaltyCard();
    private LoyaltyCardCategory managerLoyaltyCardCategory = new LoyaltyCardCategory();
    /**
     * The top entry is the screen shown now; callPreviousScreen and callActualScreen depend on
     * this.
     */
    private Stack<LoyaltyCardsManagerScreens> navigationStack = new Stack<>();

    public enum LoyaltyCardsManagerScreens {
        LOYALTY_CARDS_INITIAL_SCREEN_ADD,
        LOYALTY_CARDS_WITH_CATEGORIES_LIST_SCREEN,
        LOYALTY_CARDS_SCREEN_LIST,
        LOYALTY_CARDS_ADD_CARD_SCREEN,
        LOYALTY_CARDS_BARCODE_SCANNER_SCREEN,
        LOYALTY_CARDS_DETAILS_SCREEN,
        LOYALTY_CARDS_SELECT_CATEGORY_SCREEN,
        LOYALTY_CARDS_ADD_NEW_CATEGORY_SCREEN,
        LOYALTY_CARDS_INITIAL_SCREEN_NO_CARDS,
        LOYALTY_CARD_CATEGORY_DETAILS_SCREEN,
        LOYALTY_CARDS_NOTIFICATION_DATE_SCREEN
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the presenter's main and default categories from Configs before any screen is
        // opened.
        LoyaltyCardsPresenter.initMainAndDefaultCategories(Configs.LOYALTY_CARDS_MAIN_CATEGORY, Configs.LOYALTY_CARDS_DEFAULTS_CATEGORIES);

        scrollInstanceState = new HashMap<>();
        categoriesScrollInstanceState = new HashMap<>();
    }

    /**
     * Sorts the stored list in place on every call, so the order returned here is also the order
     * the field keeps.
     */
    public ArrayList<LoyaltyCard> getLoyaltyCardsList() {
        sortLoyaltyCards(loyaltyCardsList);
        return loyaltyCardsList;
    }

    public void setLoyaltyCardsList(ArrayList<LoyaltyCard> loyaltyCardsList) {
        this.loyaltyCardsList = loyaltyCardsList;
    }

    public LoyaltyCard getManagerLoyaltyCard() {
        return managerLoyaltyCard;
    }

    public void setManagerLoyaltyCard(LoyaltyCard managerLoyaltyCard) {
        this.managerLoyaltyCard = managerLoyaltyCard;
    }

    public LoyaltyCardCategory getManagerLoyaltyCardCategory() {
        return managerLoyaltyCardCategory;
    }

    public void setManagerLoyaltyCardCategory(LoyaltyCardCategory managerLoyaltyCardCategory) {
        this.managerLoyaltyCardCategory = managerLoyaltyCardCategory;
    }

    public Stack<LoyaltyCardsManagerScreens> getNavigationStack() {
        return navigationStack;
    }

    /**
     * Returns false when no fragment has been set yet, because instanceof is false for null.
     */
    public boolean actualFragmentIsList() {
        return actualFragment instanceof LoyaltyCardsListFragment || actualFragment instanceof LoyaltyCardsListWithCategoriesFragment || actualFragment instanceof LoyaltyCardCategoryDetailsFragment;
    }

    public boolean isInitialScreen() {
        return actualFragment instanceof LoyaltyCardsListWithCategoriesFragment || actualFragment instanceof LoyaltyCardsInitialScreenAddFragment;
    }

    public void setLoyaltyCardsPresenter(LoyaltyCardsPresenter loyaltyCardsPresenter) {
        this.loyaltyCardsPresenter = loyaltyCardsPresenter;
    }

    public List<LoyaltyCardsByCategory> getLoyaltyCardsByCategories() {
        return loyaltyCardsByCategories;
    }

    public LoyaltyCardsByCategory getActualCategoryInfo() {
        return actualCategoryInfo;
    }

    public void setActualCategoryInfo(LoyaltyCardsByCategory actualCategoryInfo) {
        this.actualCategoryInfo = actualCategoryInfo;
    }

    /**
     * Sends an asynchronous request and returns nothing; the category comes back through the
     * presenter. It does nothing if no presenter has been set.
     */
    public void getCategoryById(UUID categoryUUID){
        if (loyaltyCardsPresenter != null) {
            loyaltyCardsPresenter.getLoyaltyCardCategoryByCategoryId(new LoyaltyCardCategoryByCategoryIdInput(COMPONENT_TAG, null, categoryUUID));
        }
    }

    /**
     * Linear search that returns the first entry whose category UUID matches, or null when there
     * is none. Each entry's category must have a non-null UUID.
     */
    protected LoyaltyCardsByCategory getCategoryInfoById(UUID categoryUUID){
        for (LoyaltyCardsByCategory info : loyaltyCardsByCategories) {
            if (info.getCategory().getCategoryUUID().equals(categoryUUID)) {
                return info;
            }
        }
        return null;
    }

    /* --------------- CALLERS --------------- */


    public void callLoyaltyCardBarcodeFullScreen() {
        if (getActivity() != null) {
            // Shows the barcode and format of the card being managed in a dialog. It is skipped
            // when the fragment has no activity.
            LoyaltyCardsFullScreenBarcodeDialog.newInstance(getManagerLoyaltyCard().getBarcode(), getManagerLoyaltyCard().getBarcodeFormat()).show(getActivity().getSupportFragmentManager(), TAG);
        }
    }

    /**
     * Removes the current screen and then reopens the one under it. If the stack becomes empty, it
     * leaves for the login options, but only inside LoginActivity. The stack must not be empty on
     * entry, or pop throws EmptyStackException.
     */
    public void callPreviousScreen() {
        getNavigationStack().pop();
        if (getNavigationStack().empty()) {
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).goToOptionsLoginFragment();
            }
        } else {
            callActualScreen();
        }
    }

    /**
     * Pops the top screen and reopens it. The reopen methods push the screen again, so the stack
     * keeps its size. Example: [INITIAL_SCREEN_ADD, ADD_CARD_SCREEN, SELECT_CATEGORY_SCREEN];
     * going back pops SELECT_CATEGORY_SCREEN, and this method pops ADD_CARD_SCREEN and pushes it
     * again, leaving [INITIAL_SCREEN_ADD, ADD_CARD_SCREEN].
     */
    public void callActualScreen() {
        LoyaltyCardsManagerScreens actualScreen = getNavigationStack().pop();
        switch (actualScreen) {
            case LOYALTY_CARDS_INITIAL_SCREEN_ADD:
                callLoyaltyCardsInitialScreenAddFragment();
                break;
            case LOYALTY_CARDS_SCREEN_LIST:
                callLoyaltyCardsListFragment();
                break;

            case LOYALTY_CARDS_ADD_CARD_SCREEN:
                // Reopens in the last add/edit mode, with no suggested card.
                callLoyaltyCardsAddEditCardFragment(addEditCardState, null);
                break;

            case LOYALTY_CARDS_DETAILS_SCREEN:
                callLoyaltyCardDetails();
                break;

            case LOYALTY_CARDS_SELECT_CATEGORY_SCREEN:
                callSelectCategoriesList();
                break;

            case LOYALTY_CARDS_WITH_CATEGORIES_LIST_SCREEN:
                callLoyaltyCardsListWithCategories();
                break;

            case LOYALTY_CARD_CATEGORY_DETAILS_SCREEN:
                callLoyaltyCardCategoryDetails();
                break;

            // Screens with no case here, such as the barcode scanner or the notification date, are
            // not pushed back. Outside LoginActivity nothing is shown.
            default:
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).goToOptionsLoginFragment();
                }
                break;
        }
    }

    /**
     * Searches only non-deleted categories, so a deleted category's UUID gives null. The filtered
     * list is built once for the emptiness check and again for the loop.
     */
    protected LoyaltyCardCategory getLoyaltyCardCategoryByUUID(UUID uuid) {
        if (!getAllCardCategories().isEmpty()) {
            for (LoyaltyCardCategory category : getAllCardCategories()) {
                if (category.getCategoryUUID().equals(uuid)) {
                    return category;
                }
            }
        }
        return null;
    }

    public abstract void callLoyaltyCardsListFragment();

    public abstract void callLoyaltyCardDetails();

    public abstract void callLoyaltyCardsListWithCategories();

    public abstract void callLoyaltyCardCategoryDetails();

    public abstract void startLoyaltyCardsInitialScreen(ArrayList<LoyaltyCard> loyaltyCards);

    /**
     * The draft in tempLoyaltyCard takes priority over the managed card. The barcode is checked
     * first, so a card with both a barcode and a number gets INSERT_BARCODE_MANUALLY_STATE. A card
     * with neither keeps the previous barcode state, and only a null card resets it to the scan
     * button.
     */
    public void callLoyaltyCardsAddEditCardFragment(AddEditCardState state, SuggestedLoyaltyCard loyaltyCard) {
        addEditCardState = state;
        LoyaltyCard card = tempLoyaltyCard != null ? tempLoyaltyCard : getManagerLoyaltyCard();
        if (card != null) {
            if (card.getBarcode() != null) {
                addEditCardScreenBarcodeState = CardCodeState.INSERT_BARCODE_MANUALLY_STATE;
            } else if (card.getNumber() != null) {
                addEditCardScreenBarcodeState = CardCodeState.INSERT_CARD_NUMBER_STATE;
            }
        } else {
            addEditCardScreenBarcodeState = CardCodeState.SCAN_BARCODE_BUTTON_STATE;
        }
        LoyaltyCardsAddEditCardFragment loyaltyCardsAddEditCard = LoyaltyCardsAddEditCardFragment.newInstance(loyaltyCard);

        // commit() schedules the replacement, while the push below takes effect at once, so the
        // stack already names the new screen before it is shown.
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, loyaltyCardsAddEditCard).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_ADD_CARD_SCREEN);
    }

    public void callLoyaltyCardAddEditCategory(AddEditCategoryState state) {
        LoyaltyCardsAddEditCategoryFragment addEditCategoryFragment = LoyaltyCardsAddEditCategoryFragment.newInstance();
        // Stored here so the add/edit category screen can read the mode with
        // getAddEditCategoryState.
        addEditCategoryState = state;
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, addEditCategoryFragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_ADD_NEW_CATEGORY_SCREEN);
    }

    public void callBarCodeScannerFragment() {
        BarCodeScannerFragment barCodeScannerFragment = new BarCodeScannerFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, barCodeScannerFragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_BARCODE_SCANNER_SCREEN);
    }

    protected void callLoyaltyCardsInitialScreenAddFragment() {
        LoyaltyCardsInitialScreenAddFragment loyaltyCardsInitialScreen = LoyaltyCardsInitialScreenAddFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, loyaltyCardsInitialScreen).commit();
        // Unlike the other call methods, this one also updates the action bar title.
        setActionBarTitle(getTitleCurrentPage());
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_INITIAL_SCREEN_ADD);
    }

    public String getSearchField() {
        return searchField;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    /**
     * Returns null for a screen whose position was never saved.
     */
    public Parcelable getScrollInstanceState(LoyaltyCardsManagerScreens screen) {
        return scrollInstanceState.get(screen);
    }

    public void setScrollInstanceState(LoyaltyCardsManagerScreens screen, Parcelable scrollInstanceState) {
        this.scrollInstanceState.put(screen, scrollInstanceState);
    }

    /**
     * Kept apart from scrollInstanceState, so one screen can store a categories scroll position
     * and a cards scroll position separately.
     */
    public Parcelable getCategoriesScrollInstanceState(LoyaltyCardsManagerScreens screen) {
        return categoriesScrollInstanceState.get(screen);
    }

    public void setCategoriesScrollInstanceState(LoyaltyCardsManagerScreens screen, Parcelable scrollInstanceState) {
        this.categoriesScrollInstanceState.put(screen, scrollInstanceState);
    }

    public LoyaltyCard getTempLoyaltyCard() {
        return tempLoyaltyCard;
    }

    public void setTempLoyaltyCard(LoyaltyCard tempLoyaltyCard) {
        this.tempLoyaltyCard = tempLoyaltyCard;
    }

    /**
     * Keeps the order of allCardCategories, which setAllCardCategories has sorted by name.
     */
    private List<LoyaltyCardCategory> getAllValidCardCategories() {
        List<LoyaltyCardCategory> defaultCardCategories = new ArrayList<>();
        for (LoyaltyCardCategory category : allCardCategories) {
            if (!category.isDeleted()) {
                defaultCardCategories.add(category);
            }
        }
        return defaultCardCategories;
    }

    public void callSelectCategoriesList() {
        LoyaltyCardSelectCategoriesListFragment selectCategoryFragment = LoyaltyCardSelectCategoriesListFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, selectCategoryFragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_SELECT_CATEGORY_SCREEN);
    }

    public void callSelectNotificationDate() {
        LoyaltyCardSelectNotificationDateFragment notificationDateFragment = LoyaltyCardSelectNotificationDateFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, notificationDateFragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_NOTIFICATION_DATE_SCREEN);
    }

    /**
     * Empties the grouped list and sends one request per non-deleted category; this method adds no
     * entries itself. A presenter must be set first, because unlike getCategoryById this method
     * does not check it for null.
     */
    public void setupLoyaltyCardsByCategoriesList() {
        loyaltyCardsByCategories = new ArrayList<>();
        for (LoyaltyCardCategory category : allCardCategories) {
            if (!category.isDeleted()) {
                loyaltyCardsPresenter.getLoyaltyCardsByCategory(new LoyaltyCardCategoriesManagementInput(COMPONENT_TAG, null, category));
            }
        }
    }

    /**
     * An inner class, not a static one, because getLoyaltyCards uses the outer fragment's
     * sortLoyaltyCards.
     */
    public class LoyaltyCardsByCategory {

        private LoyaltyCardCategory category;
        private List<LoyaltyCard> loyaltyCards;

        public LoyaltyCardsByCategory(LoyaltyCardCategory category, List<LoyaltyCard> loyaltyCards) {
            this.category = category;
            this.loyaltyCards = loyaltyCards;
        }

        public LoyaltyCardCategory getCategory() {
            return category;
        }

        /**
         * Sorts the held list in place on every call before returning it.
         */
        public List<LoyaltyCard> getLoyaltyCards() {
            sortLoyaltyCards(this.loyaltyCards);
            return loyaltyCards;
        }
    }

    // Sorts in place: favourites first, then by name ignoring case and accents
    public void sortLoyaltyCards(List<LoyaltyCard> cardList) {

        // Sorting works on a copy, and the result is written back into cardList, so anyone holding
        // that same list object sees the new order.
        List<LoyaltyCard> sortedLoyaltyCards = new ArrayList<>(cardList);

        Comparator<LoyaltyCard> byFavouritesComparator = new Comparator<LoyaltyCard>() {
            @Override
            public int compare(LoyaltyCard o1, LoyaltyCard o2) {
                // Cards with the same favourite flag compare as equal here, which leaves the name
                // comparator to decide their order.
                if (o1.isFavourite() == o2.isFavourite()) {
                    return 0;
                } else return o1.isFavourite() ? -1 : 1;
            }
        };

        Comparator<LoyaltyCard> byNameComparator = new Comparator<LoyaltyCard>() {
            @Override
            public int compare(LoyaltyCard o1, LoyaltyCard o2) {
                return String.CASE_INSENSITIVE_ORDER.compare(StringUtils.stripAccents(o1.getName()), StringUtils.stripAccents(o2.getName()));
            }
        };

        List<Comparator<LoyaltyCard>> comparatorsOrdered = new ArrayList<>();
        comparatorsOrdered.add(byFavouritesComparator);
        comparatorsOrdered.add(byNameComparator);

        Comparator<LoyaltyCard> loyaltyCardsComparator = new MultiComparator(comparatorsOrdered);
        Collections.sort(sortedLoyaltyCards, loyaltyCardsComparator);

        cardList.clear();
        cardList.addAll(sortedLoyaltyCards);
    }

    public CardCodeState getAddEditCardScreenBarcodeState() {
        return addEditCardScreenBarcodeState;
    }

    public void setAddEditCardScreenBarcodeState(CardCodeState addEditCardScreenBarcodeState) {
        this.addEditCardScreenBarcodeState = addEditCardScreenBarcodeState;
    }

    public AddEditCardState getAddEditCardState() {
        return addEditCardState;
    }

    public void setAddEditCardState(AddEditCardState addEditCardState) {
        this.addEditCardState = addEditCardState;
    }

    public AddEditCategoryState getAddEditCategoryState() {
        return addEditCategoryState;
    }

    public void setAddEditCategoryState(AddEditCategoryState addEditCategoryState) {
        this.addEditCategoryState = addEditCategoryState;
    }

    /**
     * Immutable group of a suggested card's name and photo references. Implementing Serializable
     * lets it be stored in a Bundle with putSerializable.
     */
    public static class SuggestedLoyaltyCard implements Serializable {
        private String name;
        private String cardThumbnailPhoto;
        private String frontPhoto;
        private String backPhoto;

        public SuggestedLoyaltyCard(String name, String cardThumbnailPhoto, String frontPhoto, String backPhoto) {
            this.name = name;
            this.cardThumbnailPhoto = cardThumbnailPhoto;
            this.frontPhoto = frontPhoto;
            this.backPhoto = backPhoto;
        }

        public String getName() {
            return name;
        }

        public String getCardThumbnailPhoto() {
            return cardThumbnailPhoto;
        }

        public String getFrontPhoto() {
            return frontPhoto;
        }

        public String getBackPhoto() {
            return backPhoto;
        }
    }
}
