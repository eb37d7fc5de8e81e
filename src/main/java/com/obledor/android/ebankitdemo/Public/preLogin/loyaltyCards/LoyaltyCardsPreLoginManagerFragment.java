/*
 * Runs the pre-login loyalty cards flow inside PreLoginManagerFragment, acting as the
 * LoyaltyCardsView for a LoyaltyCardsPresenter. onCreate requests all cards. On success it keeps
 * only the cards flagged for pre-login and opens either the card list or the no-cards screen; on
 * any load failure it opens the no-cards screen with a generic error. Category results are
 * gathered into the base class's per-category list and refresh the categories screen if that
 * screen is showing. Each screen change replaces the child in one frame and pushes its screen id
 * onto the base navigation stack, while the window's fullscreen flags stay cleared from view
 * creation until destruction.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.loyaltyCards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.core.features.views.loyaltyCards.LoyaltyCardsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseCardsManageFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList.LoyaltyCardDetailsFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList.LoyaltyCardsListFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList.LoyaltyCardCategoryDetailsFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList.LoyaltyCardsListWithCategoriesFragment;
import com.obledor.android.ebankitdemo.Public.preLogin.PreLoginManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.ArrayList;
import java.util.UUID;

import moxy.presenter.InjectPresenter;

public class LoyaltyCardsPreLoginManagerFragment extends BaseLoyaltyCardsManagerFragment implements LoyaltyCardsView {

    /**
     * Parent pre-login manager. The loading calls go through it, so it must be set before
     * showLoading or hideLoading run.
     */
    private PreLoginManagerFragment managerFragment;

    /**
     * Package-private so that LoyaltyCardsPreLoginManagerFragment$$PresentersBinder can assign it;
     * onCreate reads it only after super.onCreate.
     */
    @InjectPresenter
    LoyaltyCardsPresenter loyaltyCardsPresenter;

    /**
     * Set to true once any card comes back, even if none is flagged for pre-login, and passed to
     * the no-cards screen to pick its texts. Nothing here sets it back to false.
     */
    private boolean hasLoyaltyCardsStored = false;

    public static LoyaltyCardsPreLoginManagerFragment newInstance() {
        return new LoyaltyCardsPreLoginManagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        managerFragment = (PreLoginManagerFragment) getParentFragment();
        // The presenter is handed to the base class before the first request is sent.
        setLoyaltyCardsPresenter(loyaltyCardsPresenter);

        // Starts the load; the result comes back through onGetLoyaltyCardsSuccess or
        // onGetLoyaltyCardsFailed.
        loyaltyCardsPresenter.getLoyaltyCards(new BaseInput());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_cards_manager, container, false);
        rootView.hideLoadingView();
        if (getActivity() != null) {
            // The fullscreen and no-limits flags are cleared while this flow is shown, and
            // onDestroy adds both back.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.backWhite, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callPreviousScreen();
                    }
                });
            }
        }

        // hideLoading goes through managerFragment, which onCreate has already set.
        hideLoading();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideMic();
        setActionBarTitle(getResources().getString(R.string.loyaltyCards_menu));
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the previous screen and returns true.
        callPreviousScreen();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            // Adds back both flags cleared in onCreateView, whatever they were before this
            // fragment appeared.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void showLoading() {
        managerFragment.showLoadingView();
    }

    @Override
    public void hideLoading() {
        managerFragment.hideLoadingView();
    }

    @Override
    public void onGetLoyaltyCardsSuccess(ArrayList<LoyaltyCard> loyaltyCards, LoyaltyCardsPresenter.Filters filter, UUID filterId) {
        // Only these two card filters are handled; a result under any other filter is ignored.
        switch (filter) {

            case LOYALTY_CARDS_NO_FILTER:
                // Filtering runs first, which also sets hasLoyaltyCardsStored before the no-cards
                // screen reads it.
                startLoyaltyCardsInitialScreen(getPreLoginLoyaltyCardsList(loyaltyCards));
                break;

            case LOYALTY_CARDS_BY_CATEGORY:
                LoyaltyCardCategory category = getLoyaltyCardCategoryByUUID(filterId);

                // A category is added when it was found and either it is not the main category,
                // compared by default id, or it has cards. For example, the main category with an
                // empty list is dropped, while any other category is kept even with no cards.
                if (category != null && (category.getDefaultId() != SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId() ||
                        (loyaltyCards != null && !loyaltyCards.isEmpty()))) {
                    LoyaltyCardsByCategory cardsByCategory = new LoyaltyCardsByCategory(category, loyaltyCards);
                    getLoyaltyCardsByCategories().add(cardsByCategory);
                }

                // Refreshes only when the categories list is the current child.
                if (getActualFragment() instanceof LoyaltyCardsListWithCategoriesFragment) {
                    ((LoyaltyCardsListWithCategoriesFragment) getActualFragment()).refreshList();
                }
                break;

        }
    }

    @Override
    public void onGetLoyaltyCardsFailed(String errorMessage, ErrorObj error) {
        // Any card load failure falls back to the no-cards screen and shows a generic server
        // message instead of errorMessage.
        callLoyaltyCardsInitialScreenNoCardsFragment();
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void onAddLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards) {

    }

    @Override
    public void onAddLoyaltyCardFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onUpdateLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards) {

    }

    @Override
    public void onUpdateLoyaltyCardFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onDeleteLoyaltyCardSuccess(ArrayList<LoyaltyCard> loyaltyCards) {

    }

    @Override
    public void onDeleteLoyaltyCardFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onGetLoyaltyCardCategoriesSuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories, LoyaltyCardsPresenter.Filters filter) {
        // Only the unfiltered category result is stored; other filters are ignored.
        switch (filter) {
            case CATEGORIES_NO_FILTER:
                setAllCardCategories(loyaltyCardCategories);
                break;
        }
    }

    @Override
    public void onGetLoyaltyCardCategoriesFailed(String errorMessage, ErrorObj error) {
        callLoyaltyCardsInitialScreenNoCardsFragment();
        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void onGetLoyaltyCardCategoryByCategoryId(LoyaltyCardCategory loyaltyCardCategory) {
        // Forwards the category only when the current child is a BaseCardsManageFragment.
        if (getActualFragment() instanceof BaseCardsManageFragment) {
            ((BaseCardsManageFragment) getActualFragment()).setCategoryName(loyaltyCardCategory);
        }
    }

    @Override
    public void onAddLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {

    }

    @Override
    public void onAddLoyaltyCardCategoryFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onUpdateLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {

    }

    @Override
    public void onUpdateLoyaltyCardCategoryFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void onDeleteLoyaltyCardCategorySuccess(ArrayList<LoyaltyCardCategory> loyaltyCardCategories) {

    }

    @Override
    public void onDeleteLoyaltyCardCategoryFailed(String errorMessage, ErrorObj error) {

    }

    @Override
    public void callLoyaltyCardsListFragment() {
        LoyaltyCardsListFragment fragment = LoyaltyCardsListFragment.newInstance(true);
        // As with the other screen calls, the child in the shared frame is replaced and the
        // matching screen id is pushed. The push happens at once, while commit applies the
        // transaction later.
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, fragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_SCREEN_LIST);
    }

    @Override
    public void callLoyaltyCardDetails() {
        LoyaltyCardDetailsFragment fragment = LoyaltyCardDetailsFragment.newInstance(true);
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, fragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_DETAILS_SCREEN);
    }

    @Override
    public void callLoyaltyCardsListWithCategories() {
        LoyaltyCardsListWithCategoriesFragment fragment = LoyaltyCardsListWithCategoriesFragment.newInstance(true);
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, fragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_WITH_CATEGORIES_LIST_SCREEN);
    }

    @Override
    public void callLoyaltyCardCategoryDetails() {
        LoyaltyCardCategoryDetailsFragment fragment = LoyaltyCardCategoryDetailsFragment.newInstance(true);
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, fragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN);
    }

    @Override
    public void startLoyaltyCardsInitialScreen(ArrayList<LoyaltyCard> loyaltyCards) {
        // A null or empty list leads to the no-cards screen. Otherwise the base class stores a
        // shallow copy of the list before the list screen opens.
        if (loyaltyCards == null || loyaltyCards.isEmpty()) {
            callLoyaltyCardsInitialScreenNoCardsFragment();
        } else {
            setLoyaltyCardsList((ArrayList<LoyaltyCard>) loyaltyCards.clone());
            callLoyaltyCardsListFragment();
        }
    }

    protected void callLoyaltyCardsInitialScreenNoCardsFragment() {
        // Passes the flag as it stood after the last successful load, or false if no cards have
        // come back.
        LoyaltyCardsPreLoginInitialScreenNoCardsFragment fragment = LoyaltyCardsPreLoginInitialScreenNoCardsFragment.newInstance(hasLoyaltyCardsStored);
        getChildFragmentManager().beginTransaction().replace(R.id.loyalty_cards_manager_frame_layout, fragment).commit();
        getNavigationStack().push(LoyaltyCardsManagerScreens.LOYALTY_CARDS_INITIAL_SCREEN_NO_CARDS);
    }

    /**
     * Keeps the cards whose isShowPreLogin is Boolean.TRUE and skips null or false flags. For
     * example, three cards flagged true, null and false give a list of one and set
     * hasLoyaltyCardsStored to true. An empty input returns an empty list and leaves the flag
     * unchanged.
     */
    private ArrayList<LoyaltyCard> getPreLoginLoyaltyCardsList(ArrayList<LoyaltyCard> loyaltyCards) {
        ArrayList<LoyaltyCard> preLoginLoyaltyCardsList = new ArrayList<>();

        if (!loyaltyCards.isEmpty()) {
            hasLoyaltyCardsStored = true;
            for (LoyaltyCard loyaltyCard : loyaltyCards) {
                if (Boolean.TRUE.equals(loyaltyCard.isShowPreLogin())) {
                    preLoginLoyaltyCardsList.add(loyaltyCard);
                }
            }
        }

        return preLoginLoyaltyCardsList;
    }
}
