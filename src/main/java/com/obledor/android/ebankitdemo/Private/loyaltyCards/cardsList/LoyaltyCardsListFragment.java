/*
 * Shows a searchable list of loyalty cards inside a parent manager fragment, which holds the card
 * list, the saved search text and scroll state, and handles navigation and card changes.
 * onCreateView reads the pre-login flag from the arguments and inflates one of two layouts. It
 * then registers with the parent, takes the parent's list and builds the list through
 * setupLoyaltyCardsList. Typing three or more characters filters the full list by name, barcode or
 * number and swaps in a new adapter, and clearing the field restores the full list. Adapter
 * callbacks pass positions that index into actualLoyaltyCardsList, the list currently on screen.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsList;

import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obledor.android.core.model.network.objects.loyaltyCards.LoyaltyCard;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.core.utils.collections.IPredicate;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.BaseLoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.LoyaltyCardsManagerFragment;
import com.obledor.android.ebankitdemo.Private.loyaltyCards.cardsManagement.LoyaltyCardsAddEditCardFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

public class LoyaltyCardsListFragment extends BaseFragment implements LoyaltyCardsListAdapter.LoyaltyCardItemEvents {

    /**
     * The parent that owns the card data, search text, scroll state and navigation; it is assigned
     * only in onCreateView and only when a parent fragment exists, and later calls use it without
     * a null check.
     */
    private BaseLoyaltyCardsManagerFragment managerFragment;

    private SuperRecyclerView recyclerView;
    private LoyaltyCardsListAdapter adapter;
    private TextView emptyResultsView;
    private AutoCompleteTextView searchLoyaltyCardsAct;
    private ImageView searchIv;
    private ImageView clearSearchIv;

    /**
     * The full list; it is the same object the parent returns, not a copy, so changes to its cards
     * are seen by the parent.
     */
    private ArrayList<LoyaltyCard> loyaltyCardsList = new ArrayList<>();
    /**
     * The list the adapter shows: either the full list itself or a new filtered and sorted copy;
     * every position received from the adapter indexes into this one.
     */
    private ArrayList<LoyaltyCard> actualLoyaltyCardsList = new ArrayList<>();

    /**
     * Static, so it outlives a rebuilt fragment; setIsFavourite sets it, and the next
     * setupLoyaltyCardsList clears it and scrolls to the manager's current card instead of
     * restoring the saved scroll position.
     */
    private static boolean favoriteWasChanged;
    public static final String PRELOGIN_MODE = "isPrelogin";
    private boolean isFromPreLogin;

    public LoyaltyCardsListFragment() {

    }

    /**
     * The flag travels in the arguments Bundle, so it is still there when the system recreates the
     * fragment from its arguments.
     */
    public static LoyaltyCardsListFragment newInstance(boolean isFromPreLogin) {
        LoyaltyCardsListFragment fragment = new LoyaltyCardsListFragment();
        Bundle args = new Bundle();
        args.putBoolean(PRELOGIN_MODE, isFromPreLogin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments the flag keeps its default of false, so the logged-in layout and the
        // add button are used.
        if (getArguments() != null)
            isFromPreLogin = getArguments().getBoolean(PRELOGIN_MODE);
        SuperRelativeLayout relativeLayout;
        if (isFromPreLogin) {
            relativeLayout = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_cards_prelogin_list, container, false);
        } else {
            relativeLayout = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_loyalty_cards_list, container, false);
        }

        // This must come before setupLoyaltyCardsList, which reads the search field, sort rule and
        // scroll state through managerFragment.
        if (getParentFragment() != null) {
            managerFragment = ((BaseLoyaltyCardsManagerFragment)getParentFragment());
            managerFragment.setActualFragment(this);
            loyaltyCardsList = managerFragment.getLoyaltyCardsList();
        }

        // Only the logged-in layout is searched for the add button; in pre-login mode it is never
        // looked up.
        if (!isFromPreLogin) {
            Button addLoyaltyCardBt = relativeLayout.findViewById(R.id.add_card_bt);
            addLoyaltyCardBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The manager's selected card is cleared before the add screen opens in add
                    // state.
                    managerFragment.setManagerLoyaltyCard(null);
                    managerFragment.callLoyaltyCardsAddEditCardFragment(LoyaltyCardsAddEditCardFragment.AddEditCardState.ADD_CARD_STATE, null);
                }
            });
        }

        emptyResultsView = relativeLayout.findViewById(R.id.empty_results);
        recyclerView = relativeLayout.findViewById(R.id.loyalty_cards_list_srv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchLoyaltyCardsAct = relativeLayout.findViewById(R.id.loyalty_cards_search_acv);
        searchIv = relativeLayout.findViewById(R.id.search_iv);
        clearSearchIv = relativeLayout.findViewById(R.id.clear_search_iv);
        clearSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher's zero-length branch, which clears the
                // saved search and shows the full list again.
                searchLoyaltyCardsAct.setText("");
            }
        });

        // Runs after all view lookups, since it writes to the search field, toggles the icons and
        // sets the adapter.
        setupLoyaltyCardsList();

        relativeLayout.hideLoadingView();

        return relativeLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        formatToolbarIcons();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startScrollableToolbar(BaseActivity.ToolbarIcon.backWhite, null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    managerFragment.callPreviousScreen();
                }
            });

            if (isFromPreLogin) {
                setActionBarTitle(getString(R.string.loyaltyCards_menu));
            } else {
                setActionBarTitle(getString(R.string.loyaltyCards_list));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved under the list screen key so setupLoyaltyCardsList can restore the position when
        // the view is built again.
        if(recyclerView.getRecyclerView().getLayoutManager() != null)
            managerFragment.setScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARDS_SCREEN_LIST, recyclerView.getRecyclerView().getLayoutManager().onSaveInstanceState());
        hideActualTopAlert();
    }

    @Override
    public void formatToolbarIcons() {
        if (getActivity() != null) {
            hideCart();
        }
    }

    @Override
    public void showLoyaltyCardDetails(int cardPosition) {
        // The position refers to the displayed list, which may be filtered, so the full list is
        // not used here.
        managerFragment.setManagerLoyaltyCard(actualLoyaltyCardsList.get(cardPosition));
        managerFragment.callLoyaltyCardDetails();
    }

    @Override
    public void editLoyaltyCard(int cardPosition) {
        managerFragment.setManagerLoyaltyCard(actualLoyaltyCardsList.get(cardPosition));
        managerFragment.callLoyaltyCardsAddEditCardFragment(LoyaltyCardsAddEditCardFragment.AddEditCardState.EDIT_CARD_STATE, null);
    }

    @Override
    public void deleteLoyaltyCard(int cardPosition) {
        // In pre-login mode nothing happens; otherwise the parent is cast to the logged-in manager
        // type to delete.
        LoyaltyCard cardToBeDeleted = actualLoyaltyCardsList.get(cardPosition);
        if (!isFromPreLogin) {
            ((LoyaltyCardsManagerFragment)managerFragment).deleteLoyaltyCard(cardToBeDeleted);
        }
    }

    @Override
    public void setIsFavourite(int cardPosition) {
        if (!isFromPreLogin) {
            // Tells the next list rebuild to scroll to this card.
            favoriteWasChanged = true;

            LoyaltyCard selectedCard = actualLoyaltyCardsList.get(cardPosition);
            // The flag is flipped on the shared card object, so the same card in the full list
            // changes too before the parent sends the update.
            selectedCard.setFavourite(!selectedCard.isFavourite());

            managerFragment.setManagerLoyaltyCard(selectedCard);
            ((LoyaltyCardsManagerFragment)managerFragment).updateLoyaltyCard();
        }

    }

    /**
     * The card must be found in the full list by indexOf, which uses LoyaltyCard equality; its
     * slot is replaced and that index is redrawn.
     */
    public void updateFavoriteFailed(LoyaltyCard cardToInverseFavorite) {
        int indexToUpdate = loyaltyCardsList.indexOf(cardToInverseFavorite);
        loyaltyCardsList.set(indexToUpdate, cardToInverseFavorite);

        adapter.notifyItemChanged(indexToUpdate);
    }

    private void setupLoyaltyCardsList() {
        // A non-null saved search means the list was left while filtered; the filter is applied
        // again and the text put back.
        String searchField = managerFragment.getSearchField();
        if (searchField == null) {
            actualLoyaltyCardsList = loyaltyCardsList;
        } else {
            actualLoyaltyCardsList = filterCards(searchField);
            // The text is set before the watcher is added below, so this does not run the filter a
            // second time.
            searchLoyaltyCardsAct.setText(searchField);
            toggleSearchIcon(searchField.length());
        }
        // Inside the anonymous watcher "this" is the watcher, so the fragment is kept here to pass
        // as the adapter's event handler.
        final LoyaltyCardsListFragment events = this;

        searchLoyaltyCardsAct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Accents are stripped from the query, and filterCards strips them from card
                // fields too, so a query "cafe" matches a card named "Café".
                String text = StringUtils.stripAccents(s.toString());

                toggleSearchIcon(s.length());
                // One or two characters leave the current list as it is: typing "st" changes
                // nothing, while "sta" filters.
                if (s.length() >= 3) {
                    managerFragment.setSearchField(text);
                    actualLoyaltyCardsList = filterCards(text);
                    // A new adapter is built because actualLoyaltyCardsList now points to a
                    // different list object than the old adapter holds.
                    adapter = new LoyaltyCardsListAdapter(actualLoyaltyCardsList, events, isFromPreLogin);
                    recyclerView.setAdapter(adapter);
                    if (actualLoyaltyCardsList.size() == 0) {
                        emptyResultsView.setVisibility(View.VISIBLE);
                    } else {
                        emptyResultsView.setVisibility(View.GONE);
                    }
                } else if (s.length() == 0) {
                    managerFragment.setSearchField(null);
                    actualLoyaltyCardsList = loyaltyCardsList;
                    adapter = new LoyaltyCardsListAdapter(loyaltyCardsList, events, isFromPreLogin);
                    recyclerView.setAdapter(adapter);
                    emptyResultsView.setVisibility(View.GONE);
                }
            }
        });

        adapter = new LoyaltyCardsListAdapter(actualLoyaltyCardsList, this, isFromPreLogin);
        recyclerView.setAdapter(adapter);
        // After a favourite toggle the list scrolls to the manager's card; otherwise the position
        // saved in onPause is restored.
        if (favoriteWasChanged) {
            favoriteWasChanged = false;
            int desiredPosition = actualLoyaltyCardsList.indexOf(managerFragment.getManagerLoyaltyCard());
            recyclerView.getRecyclerView().smoothScrollToPosition(desiredPosition);
        } else {
            Parcelable scrollInstance = managerFragment.getScrollInstanceState(BaseLoyaltyCardsManagerFragment.LoyaltyCardsManagerScreens.LOYALTY_CARDS_SCREEN_LIST);
            if(scrollInstance != null && recyclerView.getRecyclerView().getLayoutManager() != null)
                recyclerView.getRecyclerView().getLayoutManager().onRestoreInstanceState(scrollInstance);
        }

        int spacing = getResources().getDimensionPixelSize(R.dimen.general_margin_55);
        // The view is freshly inflated on each onCreateView, so this decoration is added once per
        // RecyclerView.
        recyclerView.getRecyclerView().addItemDecoration(new LoyaltyCardsListAdapter.SpacesItemDecoration(spacing));
    }

    /**
     * The search icon shows only for an empty field; any text shows the clear button instead.
     */
    private void toggleSearchIcon(int textLenght) {
        if (textLenght == 0) {
            searchIv.setVisibility(View.VISIBLE);
            clearSearchIv.setVisibility(View.GONE);
        } else {
            searchIv.setVisibility(View.GONE);
            clearSearchIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a new sorted list of cards where every space-separated query term is a
     * case-insensitive prefix of some word in the name, barcode or number; for example "gold 12"
     * matches name "Gold Club" with number "1234". A double space yields an empty term, which
     * matches any word.
     */
    private ArrayList<LoyaltyCard> filterCards(final String text) {
        Collection<LoyaltyCard> collection = CollectionUtils.filter(loyaltyCardsList, new IPredicate<LoyaltyCard>() {
            @Override
            public boolean apply(LoyaltyCard object) {
                boolean isIncluded = false;
                String[] searchTerms = text.split(" ");
                // Null entries are always left out.
                if (object != null) {
                    isIncluded = true;
                    String name = StringUtils.stripAccents(object.getName());
                    String barcode = StringUtils.stripAccents(object.getBarcode());
                    String number = StringUtils.stripAccents(object.getNumber());
                    // check if all search terms are included
                    for (String term : searchTerms) {
                        // A term fails only if it matches no word of the name and, where present,
                        // no word of the barcode or number; barcode and number are skipped when
                        // null, and one failing term excludes the card.
                        if (!compareStrings(term, name) && (object.getBarcode() ==null || !compareStrings(term, barcode)) && (object.getNumber() == null || !compareStrings(term, number))) {
                            isIncluded = false;
                        }
                    }
                }
                return isIncluded;
            }

            // Splits the card field into words and reports whether any word starts with the term,
            // ignoring case.
            private boolean compareStrings(String firstString, String secondString) {
                boolean result = false;
                String[] searchTerms = secondString.split(" ");
                for (String term : searchTerms) {
                    if (StringUtils.startsWithIgnoreCase(term, firstString))
                        result = true;
                }
                return result;
            }
        });


        ArrayList<LoyaltyCard> filteredList = new ArrayList<>(collection);
        // Only the filtered copy is sorted, by the parent's rule; the full list is not reordered
        // here.
        managerFragment.sortLoyaltyCards(filteredList);
        return filteredList;
    }
}
