/*
 * Shows the category picker inside the loyalty-card manager's parent fragment and writes the
 * chosen category back to the card being edited. onCreateView registers with the parent, takes its
 * full category list and builds the grid adapter. The adapter preselects the category of the
 * temporary card, or else of the manager's card. Tapping a category sets it on the temporary card
 * and returns to the previous screen. The add tile clears the manager's category and opens the
 * category screen in add state.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.selectCategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCardCategory;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.categoriesManagement.LoyaltyCardsAddEditCategoryFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

import java.util.List;
import java.util.UUID;

public class LoyaltyCardSelectCategoriesListFragment extends BaseFragment implements LoyaltyCardSelectCategoriesListAdapter.ListEvents{

    private GridView categoriesGridView;
    private LoyaltyCardsManagerFragment managerFragment;
    /**
     * The same list, in the same order, is given to the adapter, so a grid position indexes
     * straight into it.
     */
    private List<LoyaltyCardCategory> categories;

    public static LoyaltyCardSelectCategoriesListFragment newInstance(){
        return new LoyaltyCardSelectCategoriesListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_loyalty_card_category_list, container, false);
        SuperRelativeLayout root = (SuperRelativeLayout) view;

        categoriesGridView = view.findViewById(R.id.loyalty_cards_categories_grid);
        managerFragment = (LoyaltyCardsManagerFragment) getParentFragment();

        // Registering with the parent and taking its categories must happen before setupGridView,
        // which reads both the list and the manager's cards.
        if(managerFragment != null){
            managerFragment.setActualFragment(this);
            categories = managerFragment.getAllCardCategories();
            root.hideLoadingView();
        }
        setupGridView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startToolbar(BaseActivity.ToolbarIcon.backWhite, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Back navigation goes through the manager rather than popping this fragment
                    // directly.
                    managerFragment.callPreviousScreen();
                }
            });
            setActionBarTitle(getResources().getString(R.string.loyaltyCards_selectCategory));
        }
    }

    @Override
    public void selectCategory(int position) {
        // Only the temporary card's category changes here; then the manager navigates back.
        managerFragment.getTempLoyaltyCard().setCategoryId(categories.get(position).getCategoryUUID());
        managerFragment.callPreviousScreen();
    }

    @Override
    public void addNewCategory() {
        // Clears the manager's current category before opening the category screen in add state.
        managerFragment.setManagerLoyaltyCardCategory(null);
        managerFragment.callLoyaltyCardAddEditCategory(LoyaltyCardsAddEditCategoryFragment.AddEditCategoryState.ADD_CATEGORY_STATE);
    }

    private void setupGridView(){
        LoyaltyCardSelectCategoriesListAdapter adapter = new LoyaltyCardSelectCategoriesListAdapter(categories, this, getSelectedCategoryId());
        categoriesGridView.setAdapter(adapter);
    }

    /**
     * Prefers the temporary card over the manager's card. Returns null when neither exists, and
     * the adapter then highlights the session's main category.
     */
    private UUID getSelectedCategoryId(){
        LoyaltyCard card = null;

        if (managerFragment.getTempLoyaltyCard() != null) {
            // The id is read from a copy, leaving the manager's card object untouched.
            card = managerFragment.getTempLoyaltyCard().copyOfLoyaltyCard();
        }else if (managerFragment.getManagerLoyaltyCard() != null) {
            card = managerFragment.getManagerLoyaltyCard().copyOfLoyaltyCard();
        }

        if(card != null){
            return card.getCategoryId();
        }
        return null;
    }
}
