/*
 * Lists the loyalty cards of one category inside a parent manager fragment and offers per-card and
 * per-category actions. onCreateView takes the manager's current category snapshot and reads the
 * pre-login flag from the arguments. It then builds the card list and, where allowed, adds edit
 * and delete tabs for the category. Card events go back through the manager to show, edit, delete
 * or toggle a favourite. Deletion and favourite toggles are skipped in pre-login mode, and
 * otherwise cast the manager to LoyaltyCardsManagerFragment. The scroll offset is saved in the
 * manager on pause and restored on rebuild, unless a favourite toggle asks to scroll to that card.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList;

import android.obledor.com.uicomponents.selectionTabsView.SelectionTabView;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsButtonClickInterface;
import android.obledor.com.uicomponents.selectionTabsView.SelectionTabsIconButtonObject;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList.LoyaltyCardsListAdapter;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsAddEditCardFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesManagement.LoyaltyCardsAddEditCategoryFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.ArrayList;

public class LoyaltyCardCategoryDetailsFragment extends BaseFragment implements LoyaltyCardsListAdapter.LoyaltyCardItemEvents {

    /**
     * Static, so a flag set by a favourite toggle outlives this instance and is consumed by the
     * next list build, which scrolls to the toggled card.
     */
    private static boolean favoriteWasChanged = false;
    private static final String IS_FROM_PRE_LOGIN = "isFromPreLogin";

    private BaseLoyaltyCardsManagerFragment managerFragment;

    /**
     * The category plus its cards as handed out by the manager; when it is null, list setup
     * navigates back instead of building the list.
     */
    private BaseLoyaltyCardsManagerFragment.LoyaltyCardsByCategory actualCategoryInfo;

    private SuperRecyclerView loyaltyCardsSrv;
    private FrameLayout bottomTabsFl;
    private LoyaltyCardsListAdapter adapter;

    /**
     * When true, it blocks card deletion, favourite toggles and the category edit and delete
     * buttons, and hides the bottom tabs. Card details and card editing still go through.
     */
    private boolean isFromPreLogin;

    /**
     * The flag travels in the arguments bundle, so it is read back whenever onCreateView runs.
     */
    public static LoyaltyCardCategoryDetailsFragment newInstance(boolean isFromPreLogin){
        LoyaltyCardCategoryDetailsFragment fragment = new LoyaltyCardCategoryDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_FROM_PRE_LOGIN, isFromPreLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loyalty_cards_category_details, container, false);
        SuperRelativeLayout root = (SuperRelativeLayout) view;

        loyaltyCardsSrv = view.findViewById(R.id.loyalty_cards_list_srv);
        bottomTabsFl = view.findViewById(R.id.bottom_menu_categories_details_fl);

        managerFragment =  (BaseLoyaltyCardsManagerFragment) getParentFragment();
        if(managerFragment != null){
            managerFragment.setActualFragment(this);
            actualCategoryInfo = managerFragment.getActualCategoryInfo();
        }

        // Must be read before setupLoyaltyCardsList, which passes the flag to the adapter and uses
        // it for the bottom tabs.
        if (getArguments() != null) {
            isFromPreLogin = getArguments().getBoolean(IS_FROM_PRE_LOGIN);
        }

        setupLoyaltyCardsList();
        root.hideLoadingView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        managerFragment.setupLoyaltyCardsByCategoriesList();
        // The title comes from the snapshot taken in onCreateView or in refreshList.
        if(actualCategoryInfo != null)
            setActionBarTitle(actualCategoryInfo.getCategory().getCategoryName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        formatToolbarIcons();
    }

    @Override
    public void formatToolbarIcons() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.backWhite, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    managerFragment.callPreviousScreen();
                }
            });
            // The category photo becomes the toolbar background; without a snapshot the background
            // is not set.
            if (actualCategoryInfo != null)
                ((BaseActivity) getActivity()).setToolbarBackground(actualCategoryInfo.getCategory().getCategoryPhoto());
            hideSearch();
            hideCart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the list's layout state under this screen's key so a later rebuild can restore
        // the scroll offset.
        if (loyaltyCardsSrv.getRecyclerView().getLayoutManager() != null)
            managerFragment.setScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN, loyaltyCardsSrv.getRecyclerView().getLayoutManager().onSaveInstanceState());
        hideActualTopAlert();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both saved states for this screen, so a new instance finds nothing to restore and
        // starts without a saved offset.
        managerFragment.setScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN, null);
        managerFragment.setCategoriesScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN, null);
    }

    @Override
    public void showLoyaltyCardDetails(int position) {
        // The position indexes the snapshot's card list, the same list given to the adapter.
        managerFragment.setManagerLoyaltyCard(actualCategoryInfo.getLoyaltyCards().get(position));
        managerFragment.callLoyaltyCardDetails();
    }

    @Override
    public void editLoyaltyCard(int position) {
        managerFragment.setManagerLoyaltyCard(actualCategoryInfo.getLoyaltyCards().get(position));
        managerFragment.callLoyaltyCardsAddEditCardFragment(LoyaltyCardsAddEditCardFragment.AddEditCardState.EDIT_CARD_STATE, null);
    }

    @Override
    public void deleteLoyaltyCard(int position) {
        LoyaltyCard deleteCard = actualCategoryInfo.getLoyaltyCards().get(position);
        // The cast to LoyaltyCardsManagerFragment is reached only outside pre-login mode.
        if(!isFromPreLogin){
            ((LoyaltyCardsManagerFragment) managerFragment).deleteLoyaltyCard(deleteCard);
        }
    }

    @Override
    public void setIsFavourite(int position) {
        if (!isFromPreLogin) {
            // Set before the update so the next list build scrolls to this card instead of
            // restoring the saved offset.
            favoriteWasChanged = true;
            LoyaltyCard card = actualCategoryInfo.getLoyaltyCards().get(position);
            // Flips the flag on the card object inside the snapshot list itself, then hands that
            // same object to the manager for the update.
            card.setFavourite(!card.isFavourite());
            managerFragment.setManagerLoyaltyCard(card);
            ((LoyaltyCardsManagerFragment) managerFragment).updateLoyaltyCard();
        }
    }

    /**
     * Takes a fresh snapshot from the manager and rebuilds the adapter; without a manager the old
     * snapshot is reused.
     */
    public void refreshList(){
        if(managerFragment != null)
            actualCategoryInfo = managerFragment.getActualCategoryInfo();
        setupLoyaltyCardsList();
    }

    /**
     * Finds the row with indexOf, which uses LoyaltyCard equality, then puts the given object
     * there and redraws only that row.
     */
    public void updateFavoriteFailed(LoyaltyCard loyaltyCard) {
        int cardIndex = actualCategoryInfo.getLoyaltyCards().indexOf(loyaltyCard);
        actualCategoryInfo.getLoyaltyCards().set(cardIndex, loyaltyCard);
        adapter.notifyItemChanged(cardIndex);
    }

    private void setupLoyaltyCardsList() {
        // With no category to show, the screen goes back instead of building an empty list.
        if (actualCategoryInfo == null) {
            managerFragment.callPreviousScreen();
        } else {
            // The cast requires the manager to supply an ArrayList of cards.
            ArrayList<LoyaltyCard> loyaltyCardsList = (ArrayList<LoyaltyCard>) actualCategoryInfo.getLoyaltyCards();

            loyaltyCardsSrv.setLayoutManager(new LinearLayoutManager(getActivity()));
            // An empty category also gets an empty-results fragment in the adapter; both cases get
            // the other-actions fragment.
            if (loyaltyCardsList.isEmpty()) {
                adapter = new LoyaltyCardsListAdapter(getChildFragmentManager(), loyaltyCardsList, this, isFromPreLogin, LoyaltyCategoryEmptyResultsFragment.newInstance(), LoyaltyCardCategoryDetailsOtherActionsFragment.newInstance());
                loyaltyCardsSrv.setAdapter(adapter);
            } else {
                adapter = new LoyaltyCardsListAdapter(getChildFragmentManager(), loyaltyCardsList, this, isFromPreLogin,LoyaltyCardCategoryDetailsOtherActionsFragment.newInstance());
                loyaltyCardsSrv.setAdapter(adapter);
            }

            if (favoriteWasChanged) {
                favoriteWasChanged = false;
                // Scrolls to the card last handed to the manager, which is the one whose favourite
                // flag was toggled.
                int favoriteIndex = loyaltyCardsList.indexOf(managerFragment.getManagerLoyaltyCard());
                loyaltyCardsSrv.getRecyclerView().scrollToPosition(favoriteIndex);
            } else {
                Parcelable state = managerFragment.getScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN);
                if (state != null && loyaltyCardsSrv.getRecyclerView().getLayoutManager() != null)
                    loyaltyCardsSrv.getRecyclerView().getLayoutManager().onRestoreInstanceState(state);
            }

            int itemSpacing = getResources().getDimensionPixelSize(R.dimen.general_margin_30);
            loyaltyCardsSrv.getRecyclerView().addItemDecoration(new LoyaltyCardsListAdapter.SpacesItemDecoration(itemSpacing));

            setupBottomTabs();
        }
    }

    private void setupBottomTabs(){
        SelectionTabView selectionTabView = getSelectionTabView();
        // The tabs appear only outside pre-login mode and when at least one button was built;
        // otherwise the container is hidden.
        if(selectionTabView != null && !isFromPreLogin){
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.bottom_menu_categories_details_fl, selectionTabView);
            transaction.commit();
            bottomTabsFl.setVisibility(View.VISIBLE);
        }else{
            bottomTabsFl.setVisibility(View.GONE);
        }
    }

    private SelectionTabView getSelectionTabView(){
        ArrayList<SelectionTabsIconButtonObject> iconButtons = new ArrayList<>();
        // Default categories get edit and delete, except the session's main category, which gets
        // no buttons and so no tab view. Custom categories always get both buttons.
        if(actualCategoryInfo.getCategory().isDefaultCategory()){
            if(actualCategoryInfo.getCategory().getDefaultId() != SessionInformation.getSingleton().getMainLoyaltyCardCategory().getDefaultId()){
                iconButtons.add(getEditButton());
                iconButtons.add(getDeleteButton());
            }
        }else{
            iconButtons.add(getEditButton());
            iconButtons.add(getDeleteButton());
        }
        return !iconButtons.isEmpty() ? SelectionTabView.newInstance(iconButtons) : null;
    }

    private SelectionTabsIconButtonObject getEditButton() {
        SelectionTabsButtonClickInterface clickInterface = new SelectionTabsButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Stores the category in the manager, then opens the category screen in edit
                // state.
                if(!isFromPreLogin){
                    managerFragment.setManagerLoyaltyCardCategory(actualCategoryInfo.getCategory());
                    managerFragment.callLoyaltyCardAddEditCategory(LoyaltyCardsAddEditCategoryFragment.AddEditCategoryState.EDIT_CATEGORY_STATE);
                }
            }
        };
        return new SelectionTabsIconButtonObject(getResources().getString(R.string.general_edit), clickInterface, R.drawable.bb_edit);
    }

    private SelectionTabsIconButtonObject getDeleteButton() {
        SelectionTabsButtonClickInterface clickInterface = new SelectionTabsButtonClickInterface() {
            @Override
            public void buttonClicked() {
                // Deletion passes the snapshot's category to the manager; the cast is reached only
                // outside pre-login mode.
                if(!isFromPreLogin){
                    ((LoyaltyCardsManagerFragment)managerFragment).deleteLoyaltyCardCategory(actualCategoryInfo.getCategory());
                }
            }
        };
        return new SelectionTabsIconButtonObject(getResources().getString(R.string.general_delete), clickInterface, R.drawable.bb_delete);
    }
}
