/*
 * Shows a horizontal list of the loyalty card categories other than the one currently open, and
 * lets the user jump to one of them. In onCreateView it reaches the manager fragment two levels up
 * and reads the current category from it. On every resume it rebuilds the filtered list. On pause
 * it saves the list's scroll position back into the manager under the category-details screen key.
 * Tapping an item makes that category the manager's current one and asks the manager to open the
 * details screen again.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesList;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyCardCategoryDetailsOtherActionsFragment extends BaseFragment implements SlideLoyaltyCategoriesListAdapter.CategoriesSliderEvents {

    /**
     * Taken from the parent's parent fragment, so this fragment must sit two levels below a
     * BaseLoyaltyCardsManagerFragment or the cast fails; it stays null when there is no parent.
     */
    private BaseLoyaltyCardsManagerFragment managerFragment;

    private RecyclerView categoriesRv;

    /**
     * The filtered list handed to the adapter; tap positions index this list, not the manager's
     * full category list.
     */
    private List<BaseLoyaltyCardsManagerFragment.LoyaltyCardsByCategory> otherCategories;

    private BaseLoyaltyCardsManagerFragment.LoyaltyCardsByCategory actualCategoryInfo;


    public LoyaltyCardCategoryDetailsOtherActionsFragment() {
        // Required empty public constructor
    }

    public static LoyaltyCardCategoryDetailsOtherActionsFragment newInstance() {
        return new LoyaltyCardCategoryDetailsOtherActionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout v = (LinearLayout) inflater.inflate(R.layout.fragment_loyalty_card_category_details_other_actions, container, false);

        categoriesRv = (RecyclerView) v.findViewById(R.id.other_categories_rv);

        if (getParentFragment() != null){
            managerFragment = (BaseLoyaltyCardsManagerFragment) getParentFragment().getParentFragment();
        }

        if (managerFragment != null){
            actualCategoryInfo = managerFragment.getActualCategoryInfo();
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt on each resume, so the filter uses the manager's current categories and the
        // saved scroll position is reapplied.
        setupOtherCategoriesList();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saved under the same screen key that setupOtherCategoriesList reads back. The save is
        // skipped when no layout manager was set, which happens when there was no current
        // category.
        if (categoriesRv.getLayoutManager() != null){
            managerFragment.setCategoriesScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN, categoriesRv.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    public void onShowCategoryDetails(int position) {
        // Both states kept for the details screen are cleared first, so the next details screen,
        // which shares this key, starts from the beginning instead of at this category's
        // positions.
        managerFragment.setScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN, null);
        managerFragment.setCategoriesScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN, null);

        // Pops the top entry of the manager's navigation stack before the details screen is
        // requested again.
        managerFragment.getNavigationStack().pop();

        // The position comes from the filtered list. For example, with manager categories [A, B,
        // C] and B current, otherCategories is [A, C], so tapping position 1 selects C.
        managerFragment.setActualCategoryInfo(otherCategories.get(position));

        managerFragment.callLoyaltyCardCategoryDetails();
    }

    private void setupOtherCategoriesList(){
        otherCategories = new ArrayList<>();
        // With no current category the list stays empty and no adapter or layout manager is set.
        if (actualCategoryInfo != null){
            for (BaseLoyaltyCardsManagerFragment.LoyaltyCardsByCategory category : managerFragment.getLoyaltyCardsByCategories()){
                // Keeps a category only if its UUID differs under != from the current one and it
                // is not marked deleted.
                if (category.getCategory().getCategoryUUID() != actualCategoryInfo.getCategory().getCategoryUUID()){
                    if (!category.getCategory().isDeleted()){
                        otherCategories.add(category);
                    }
                }
            }

            SlideLoyaltyCategoriesListAdapter cardsListAdapter = new SlideLoyaltyCategoriesListAdapter(otherCategories,this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            categoriesRv.setLayoutManager(layoutManager);
            categoriesRv.setNestedScrollingEnabled(false);
            categoriesRv.setAdapter(cardsListAdapter);

            // Applied after the adapter and layout manager are in place, so the restored position
            // has items to refer to.
            Parcelable categoriesState = managerFragment.getCategoriesScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARD_CATEGORY_DETAILS_SCREEN);

            if(categoriesState != null) {
                if (categoriesRv.getLayoutManager() != null){
                    categoriesRv.getLayoutManager().onRestoreInstanceState(categoriesState);
                }
            }
        }
    }
}
