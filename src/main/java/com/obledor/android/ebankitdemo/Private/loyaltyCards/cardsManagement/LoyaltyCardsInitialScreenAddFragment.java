/*
 * Entry screen for adding a loyalty card, shown inside the loyalty cards manager fragment. It
 * offers a button for a blank add flow and embeds a suggested-cards list as a child fragment. Both
 * paths clear the manager's current card and then ask the manager to open the add/edit screen in
 * add state; only the suggested-card path passes the chosen suggestion. It also sets the toolbar,
 * title and cart display as the fragment becomes active, and hides the top alert when it pauses.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.obledor.android.ebankitdemo.Private.PrivateActivity;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.suggestedCards.LoyaltySuggestedCardsListAdapter;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.suggestedCards.LoyaltySuggestedCardsListFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;

public class LoyaltyCardsInitialScreenAddFragment extends BaseFragment {

    protected final static String TAG = "LoyaltyCardsInitialScreenAddFragment";
    private static final Integer COMPONENT_TAG = LoyaltyCardsInitialScreenAddFragment.class.hashCode();

    private LoyaltyCardsManagerFragment managerFragment;

    public static LoyaltyCardsInitialScreenAddFragment newInstance() {
        return new LoyaltyCardsInitialScreenAddFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across configuration changes, while onCreateView
        // still runs again and rebuilds the views and the child fragment.
        setRetainInstance(true);
        // The scrollable toolbar with the menu icon is started only when the host is a
        // BaseActivity. Other hosts are left unchanged.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        SuperRelativeLayout rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_cards_initial_screen_add, container, false);

        Button addCardBt = rootView.findViewById(R.id.add_card_bt);

        addCardBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAddCardScreen();
            }
        });

        // Nothing on this screen is loaded asynchronously, so the loading overlay is hidden
        // immediately.
        rootView.hideLoadingView();

        // The manager is taken from the parent fragment and stays null when this fragment is not
        // nested.
        if (getParentFragment() != null) {
            managerFragment = (LoyaltyCardsManagerFragment) getParentFragment();
        }
        setupSuggestedCardsFragment();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getString(R.string.loyaltyCards_menu));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity exists, since formatToolbarIcons needs the hosting activity.
        formatToolbarIcons();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any top alert still showing, so it does not remain on screen after leaving.
        hideActualTopAlert();
    }

    @Override
    public void formatToolbarIcons() {
        // Home-as-up is enabled only under PrivateActivity, while the cart is shown for any host.
        if (getActivity() != null && getActivity() instanceof PrivateActivity) {
            ((PrivateActivity) getActivity()).setDisplayHomeAsUpEnabled();
        }
        showCart(true);
    }

    /**
     * Does nothing without a manager. Otherwise it clears the manager's card and opens the add
     * state with no suggestion (the second argument is null).
     */
    private void openAddCardScreen() {
        if (managerFragment != null) {
            managerFragment.setManagerLoyaltyCard(null);
            managerFragment.callLoyaltyCardsAddEditCardFragment(LoyaltyCardsAddEditCardFragment.AddEditCardState.ADD_CARD_STATE, null);
        }

    }

    private void setupSuggestedCardsFragment() {
        LoyaltySuggestedCardsListFragment suggestedCardsFragment = LoyaltySuggestedCardsListFragment.newInstance();
        // Selecting a suggestion follows the same path as the add button, but it forwards the
        // chosen suggested card to the add screen.
        suggestedCardsFragment.setAdapterListener(new LoyaltySuggestedCardsListAdapter.ListEvents() {
            @Override
            public void selectCard(BaseLoyaltyCardsManagerFragment.SuggestedLoyaltyCard suggestedLoyaltyCard) {
                managerFragment.setManagerLoyaltyCard(null);
                managerFragment.callLoyaltyCardsAddEditCardFragment(LoyaltyCardsAddEditCardFragment.AddEditCardState.ADD_CARD_STATE,
                        suggestedLoyaltyCard);
            }
        });

        // Replace swaps out any child already in the frame, so rebuilding the view does not stack
        // duplicate lists.
        getChildFragmentManager().beginTransaction().replace(R.id.suggested_cards_frame, suggestedCardsFragment).commit();
    }
}
