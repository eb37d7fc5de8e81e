/*
 * Shows a search box above a RecyclerView of CarouselItems and narrows the list as the user types.
 * Each text change toggles the search and clear buttons and filters the full list by accent-free,
 * case-insensitive word prefixes. It then installs a fresh ProfilesListViewAdapter over the
 * result, showing the no-results message when a non-empty query matched nothing. The fragment
 * takes row clicks itself and maps a filtered position back to its index in the full list before
 * passing it to the caller's listener.
 */
package android.obledor.com.uicomponents.searchableList;

import android.obledor.com.uicomponents.R;
import android.obledor.com.uicomponents.carousel.CarouselItem;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.interfaces.ListItemPositionInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchableListFragment extends Fragment
        implements ListItemPositionInterface {
    private RelativeLayout rootView;
    private AutoCompleteTextView profileSearcherACTV;
    private RecyclerView listviewProfiles;
    private ImageButton searchIb;
    private ImageButton clearTextIb;
    private TextView noResultsTv;
    /**
     * The full list given to newInstance; filtering reads it but never changes it.
     */
    private List<CarouselItem> carouselItems;
    /**
     * Null until the first text change; after that it is either a new list of matches or, for an
     * empty query, the same reference as carouselItems.
     */
    private List<CarouselItem> carouselItemsFiltered;
    private String searchBoxHint;
    private String errorMessageNoResultsFound;
    private ListItemPositionInterface listItemPositionInterface;
    private boolean isTransparent;

    public SearchableListFragment() {
    }

    /**
     * Leaves every field unset, so the list, both texts and the listener stay null.
     */
    public static SearchableListFragment newInstance() {
        return new SearchableListFragment();
    }

    public static SearchableListFragment newInstance(List<CarouselItem> carouselItems, String searchBoxHint,
                                                     String errorMessageNoResultsFound,
                                                     ListItemPositionInterface listItemPositionInterface, boolean isTransparent) {
        SearchableListFragment searchableListFragment = new SearchableListFragment();
        searchableListFragment.carouselItems = carouselItems;
        searchableListFragment.searchBoxHint = searchBoxHint;
        searchableListFragment.errorMessageNoResultsFound = errorMessageNoResultsFound;
        searchableListFragment.listItemPositionInterface = listItemPositionInterface;
        searchableListFragment.isTransparent = isTransparent;

        return searchableListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps the fields set in newInstance across configuration changes,
        // since none of them is put in the arguments or the saved state.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The transparent flag picks both this fragment layout and the row layout used in
        // formatListView.
        if (isTransparent){
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_searchable_list_transparent, container, false);
        }else{
            rootView = (RelativeLayout) inflater.inflate(R.layout.fragment_searchable_list, container, false);
        }

        initializeElementsFromUI();

        return rootView;
    }

    private void initializeElementsFromUI() {
        profileSearcherACTV = (AutoCompleteTextView) rootView.findViewById(R.id.profile_searcher_actv);
        profileSearcherACTV.setHint(searchBoxHint);

        listviewProfiles = (RecyclerView) rootView.findViewById(R.id.listview_profiles);
        listviewProfiles.setLayoutManager(new LinearLayoutManager(getActivity()));

        listviewProfiles.addItemDecoration(new SimpleDividerItemDecoration(
                getActivity()
        ));

        searchIb = (ImageButton) rootView.findViewById(R.id.search_ib);

        clearTextIb = (ImageButton) rootView.findViewById(R.id.clear_text_ib);
        clearTextIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profileSearcherACTV.setText("");
            }
        });

        noResultsTv = (TextView) rootView.findViewById(R.id.no_results_tv);
        noResultsTv.setText(errorMessageNoResultsFound);

        // The adapter is installed before the text watcher is added, so the full list shows before
        // anything is typed.
        formatListView(carouselItems);

        formatProfileSearcherACTV();
    }

    private void formatListView(List<CarouselItem> carouselItems) {
        if (isTransparent){
            listviewProfiles.setAdapter(new ProfilesListViewAdapter(
                    R.layout.adapter_profiles_list_transparent,
                    carouselItems, this));
        }else{
            // The non-transparent row layout also gets its own fallback profile icon.
            listviewProfiles.setAdapter(new ProfilesListViewAdapter(
                    R.layout.adapter_profiles_list,
                    carouselItems, this, R.drawable.ic_user_photo_36));
        }

    }

    private void formatProfileSearcherACTV() {
        profileSearcherACTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchQuery = s.toString();

                // The search icon shows only while the box is empty, and the clear button only
                // while it holds text.
                if (searchQuery.isEmpty()) {
                    clearTextIb.setVisibility(View.GONE);
                    searchIb.setVisibility(View.VISIBLE);
                } else {
                    clearTextIb.setVisibility(View.VISIBLE);
                    searchIb.setVisibility(View.GONE);
                }

                updateListviewProfiles(searchQuery);
            }
        });
    }

    private void updateListviewProfiles(String searchQuery) {
        // Both views are reset first so that an earlier no-results state does not linger.
        noResultsTv.setVisibility(View.GONE);
        listviewProfiles.setVisibility(View.VISIBLE);

        String strippedSearchQuery = StringUtils.stripAccents(searchQuery);
        carouselItemsFiltered = new ArrayList<>();

        if (strippedSearchQuery.isEmpty()) {
            carouselItemsFiltered = carouselItems;
        } else {
            if (carouselItems != null) {
                for (CarouselItem carouselItem : carouselItems) {
                    boolean keepCarouselItem = true;

                    // Every query word must match for the item to stay. For example, "jo sm" keeps
                    // "José Smith" because "jo" starts "Jose" and "sm" starts "Smith", while "jo
                    // th" drops it because no word starts with "th".
                    for (String word : strippedSearchQuery.split(" ")) {
                        if (!compareStrings(word, StringUtils.stripAccents(carouselItem.getText()))) {
                            keepCarouselItem = false;
                            break;
                        }
                    }

                    if (keepCarouselItem) {
                        carouselItemsFiltered.add(carouselItem);
                    }
                }

                // The message appears only for a non-empty query over a non-null list; a null list
                // just gives an empty adapter with no message.
                if (carouselItemsFiltered.isEmpty()) {
                    noResultsTv.setVisibility(View.VISIBLE);
                    listviewProfiles.setVisibility(View.GONE);
                }
            }
        }

        // A new adapter is built on every text change rather than updating the existing one.
        formatListView(carouselItemsFiltered);
    }

    /**
     * Splits the item text on single spaces and reports whether any word begins with the query
     * word, ignoring case; an empty query word, made by leading or repeated spaces, matches any
     * text.
     */
    private boolean compareStrings(String searchQuery, String text) {
        String[] words = text.split(" ");

        for (String word : words) {
            if (StringUtils.startsWithIgnoreCase(word, searchQuery)){
                return true;
            }
        }

        return false;
    }

    @Override
    public void onItemClicked(int itemPosition) {
        // Before the first text change, positions already index the full list and pass through
        // unchanged. After it, the index of the first full-list item whose getId() equals the
        // clicked filtered item's getId() is forwarded, so items sharing an id all map to the
        // first of them.
        if (carouselItemsFiltered != null) {
            for (int k = 0; k < carouselItems.size(); k++) {
                if (carouselItems.get(k).getId() == carouselItemsFiltered.get(itemPosition).getId()) {
                    listItemPositionInterface.onItemClicked(k);
                    return;
                }
            }
        } else {
            listItemPositionInterface.onItemClicked(itemPosition);
        }
    }
}
