/*
 * Main loyalty card screen: a horizontal list of all cards, a horizontal list of all categories,
 * and an embedded suggested-cards child fragment. The parent manager fragment supplies the data
 * and performs every navigation, such as card details, category details, the plain list and the
 * add-card form. Scroll positions of both lists are saved into the manager on pause and restored
 * when the adapters are rebuilt. The pre-login flag from the arguments hides the add button and
 * cart and switches the toolbar to a back icon.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList.SlideLoyaltyCardsListAdapter;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsAddEditCardFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.suggestedCards.LoyaltySuggestedCardsListAdapter;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.suggestedCards.LoyaltySuggestedCardsListFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.List;

public class LoyaltyCardsListWithCategoriesFragment extends BaseFragment implements SlideLoyaltyCategoriesListAdapter.CategoriesSliderEvents,
        SlideLoyaltyCardsListAdapter.CardSlideEvents {

    private RecyclerView loyaltyCardsRv;
    private RecyclerView categoriesRv;

    /**
     * Static, so it is shared by every instance of this class and outlives a single fragment. When
     * true, the next setupLoyaltyCardsList clears it and scrolls to the manager's current card
     * instead of restoring the saved position.
     */
    private static boolean favoriteWasChanged = false;

    private BaseLoyaltyCardsManagerFragment managerFragment;

    /**
     * Taken by reference from the manager; card tap positions index this same list, which is also
     * the adapter's data.
     */
    private List<LoyaltyCard> allLoyaltyCards;

    private static final String IS_FROM_PRE_LOGIN = "isFromPreLogin";

    private boolean isFromPreLogin;

    public LoyaltyCardsListWithCategoriesFragment() {
        // Required empty public constructor
    }

    /**
     * The flag is stored in the arguments Bundle, so it is still available when the system
     * recreates the fragment.
     */
    public static LoyaltyCardsListWithCategoriesFragment newInstance(boolean isFromPreLogin) {
        LoyaltyCardsListWithCategoriesFragment fragment = new LoyaltyCardsListWithCategoriesFragment();
        Bundle args = new Bundle();

        args.putBoolean(IS_FROM_PRE_LOGIN, isFromPreLogin);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SuperRelativeLayout v = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_cards_list_with_categories, container, false);

        loyaltyCardsRv = (RecyclerView) v.findViewById(R.id.all_cards_list_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        loyaltyCardsRv.setLayoutManager(layoutManager);
        loyaltyCardsRv.setNestedScrollingEnabled(false);

        categoriesRv = (RecyclerView) v.findViewById(R.id.categories_list_rv);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        categoriesRv.setLayoutManager(categoryLayoutManager);
        categoriesRv.setNestedScrollingEnabled(false);

        TextView viewAsListTv = (TextView) v.findViewById(R.id.view_as_list_tv);

        // Here the manager is the direct parent, unlike the category-details fragment, which looks
        // two levels up. The loading view is hidden only when a manager was found.
        managerFragment = (BaseLoyaltyCardsManagerFragment) getParentFragment();
        if (managerFragment != null){
            managerFragment.setActualFragment(this);

            allLoyaltyCards = managerFragment.getLoyaltyCardsList();

            v.hideLoadingView();
        }

        if (getArguments() != null){
            // Must be read before the add button is configured below and before onResume picks the
            // toolbar icon.
            isFromPreLogin = getArguments().getBoolean(IS_FROM_PRE_LOGIN);
        }

        viewAsListTv.setOnClickListener(goToLoyaltyCardsListListener());

        // Both setups read the manager's lists, so they must run after managerFragment and
        // allLoyaltyCards are assigned.
        setupLoyaltyCardsList();

        setupCategoriesList();

        Button addCardBt = (Button) v.findViewById(R.id.add_card_bt);

        if(isFromPreLogin){
            addCardBt.setVisibility(View.GONE);
        }
        else {
            addCardBt.setVisibility(View.VISIBLE);
            addCardBt.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The manager's current card is cleared before the form opens in add
                            // mode with no suggested card.
                            managerFragment.setManagerLoyaltyCard(null);

                            managerFragment.callLoyaltyCardsAddEditCardFragment(LoyaltyCardsAddEditCardFragment.AddEditCardState.ADD_CARD_STATE, null);
                        }
                    }
            );
        }

        NestedScrollView scrollView = (NestedScrollView) v.findViewById(R.id.nested_scrollview);

        // Making the scroll view focusable and letting it take focus before its children keeps the
        // nested lists from grabbing initial focus.
        scrollView.setFocusableInTouchMode(true);

        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // Runs on each onCreateView and uses replace, so the frame holds a single suggested-cards
        // fragment owned by this fragment's child manager.
        setupSuggestedCardsFragment();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).startScrollableToolbar(isFromPreLogin ? BaseActivity.ToolbarIcon.backWhite : BaseActivity.ToolbarIcon.menu);

        setActionBarTitle(getString(R.string.loyaltyCards_menu));

        formatToolbarIcons();

        managerFragment.setupLoyaltyCardsByCategoriesList();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both positions are saved only when both lists have layout managers, under this screen's
        // key; setupLoyaltyCardsList and setupCategoriesList read them back.
        if (loyaltyCardsRv.getLayoutManager() != null && categoriesRv.getLayoutManager() != null){
            managerFragment.setScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARDS_WITH_CATEGORIES_LIST_SCREEN, loyaltyCardsRv.getLayoutManager().onSaveInstanceState());
            managerFragment.setCategoriesScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARDS_WITH_CATEGORIES_LIST_SCREEN, categoriesRv.getLayoutManager().onSaveInstanceState());
        }
        hideActualTopAlert();
    }

    @Override
    public void formatToolbarIcons() {
        if (getActivity() != null) {
            if (isFromPreLogin){
                hideCart();
            }
            else {
                showCart(true);
            }
            showSearch();
            // The search area in the toolbar opens the same plain card list as the view-as-list
            // text.
            getActivity().findViewById(R.id.toolbar_container_search).setOnClickListener(goToLoyaltyCardsListListener());
        }
    }

    @Override
    public void onShowCardDetails(int position) {
        managerFragment.setManagerLoyaltyCard(allLoyaltyCards.get(position));

        managerFragment.callLoyaltyCardDetails();
    }

    @Override
    public void onShowCategoryDetails(int position) {
        // Indexes the manager's full category list, which is the same list given to the categories
        // adapter, so positions line up.
        managerFragment.setActualCategoryInfo(managerFragment.getLoyaltyCardsByCategories().get(position));

        managerFragment.callLoyaltyCardCategoryDetails();
    }

    /**
     * Builds new adapters for both lists from the current data; each list then restores its saved
     * position, or for cards scrolls to the current card if the favorite flag is set.
     */
    public void refreshList(){
        setupLoyaltyCardsList();

        setupCategoriesList();
    }

    private void setupLoyaltyCardsList() {
        SlideLoyaltyCardsListAdapter cardsListAdapter = new SlideLoyaltyCardsListAdapter(allLoyaltyCards, this);
        loyaltyCardsRv.setAdapter(cardsListAdapter);

        if (favoriteWasChanged){
            favoriteWasChanged = false;
            // indexOf uses equals to find the manager's current card in allLoyaltyCards.
            int index = allLoyaltyCards.indexOf(managerFragment.getManagerLoyaltyCard());
            loyaltyCardsRv.smoothScrollToPosition(index);
        }
        else {
            Parcelable listState = managerFragment.getScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARDS_WITH_CATEGORIES_LIST_SCREEN);

            if(listState != null) {
                if (loyaltyCardsRv.getLayoutManager() != null){
                    loyaltyCardsRv.getLayoutManager().onRestoreInstanceState(listState);
                }
            }
        }

    }

    private void setupCategoriesList() {
        // Gets the manager's unfiltered category list, so every category appears here, including
        // the one currently open elsewhere.
        SlideLoyaltyCategoriesListAdapter cardsListAdapter = new SlideLoyaltyCategoriesListAdapter(managerFragment.getLoyaltyCardsByCategories(), this);
        categoriesRv.setAdapter(cardsListAdapter);

        Parcelable categoriesState = managerFragment.getCategoriesScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARDS_WITH_CATEGORIES_LIST_SCREEN);

        if(categoriesState != null) {
            if (categoriesRv.getLayoutManager() != null){
                categoriesRv.getLayoutManager().onRestoreInstanceState(categoriesState);
            }
        }
    }

    /**
     * Returns a new listener on each call; it is used for both the view-as-list text and the
     * toolbar search area.
     */
    private View.OnClickListener goToLoyaltyCardsListListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                managerFragment.callLoyaltyCardsListFragment();
            }
        };
    }

    private void setupSuggestedCardsFragment() {

        LoyaltySuggestedCardsListFragment suggestedCardsFragment = LoyaltySuggestedCardsListFragment.newInstance();

        suggestedCardsFragment.setAdapterListener(new LoyaltySuggestedCardsListAdapter.ListEvents() {
            @Override
            public void selectCard(BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard selectedCard) {
                // Picking a suggestion clears the current card and opens the add form with the
                // chosen suggestion passed along.
                managerFragment.setManagerLoyaltyCard(null);

                managerFragment.callLoyaltyCardsAddEditCardFragment(LoyaltyCardsAddEditCardFragment.AddEditCardState.ADD_CARD_STATE, selectedCard);
            }
        });

        getChildFragmentManager().beginTransaction().replace(R.id.suggested_cards_frame, suggestedCardsFragment).commit();
    }
}
