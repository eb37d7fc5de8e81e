/*
 * Shows the phone contacts returned by the parent GarlaNixTransferManagerFragment, with a short
 * list of recent contacts above a searchable main list. The view requests the contacts with a
 * shared callback; on a non-empty result setupPhoneContactsList builds both lists, restores any
 * search text the parent kept and attaches the search watcher. Search text, recent contacts and
 * the chosen contact live in the parent, so tapping a row stores that contact there and asks the
 * parent for the next page. A failed load offers a retry with the same callback or a return to the
 * root screen.
 */
package com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.garlaNix.PhoneContact;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.core.utils.collections.IPredicate;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GarlaNixContactsListFragment extends BaseFragment {
    /**
     * Identity hash of the class object, sent with each contacts request and its retry as this
     * component's tag.
     */
    private final static Integer COMPONENT_TAG = GarlaNixContactsListFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private GarlaNixTransferManagerFragment garlaNixTransferManagerFragment;
    private RecyclerView phoneContactsListSrv;
    private RecyclerView recentPhoneContactsListSrv;
    private LinearLayout recentLl;
    private GarlaNixContactsListAdapter phoneContactsAdapter;
    private GarlaNixContactsListAdapter recentPhoneContactsAdapter;
    /**
     * Starts empty and is then replaced by the list object delivered on success, not by a copy of
     * it.
     */
    private List<PhoneContact> contactsList = new ArrayList<>();
    private List<PhoneContact> filteredContactsList = new ArrayList<>();
    private List<PhoneContact> filteredRecentContactsList = new ArrayList<>();
    /**
     * Built once at construction, so the first request and every retry from the failure alert
     * share the same callback.
     */
    private ResponseManagerResult<List<PhoneContact>> phoneContactsWithGarlaNixResult = onGetPhoneContactsWithGarlaNixResult();

    private AutoCompleteTextView garlaNixContactsSearchActv;
    private ImageView searchIv, clearSearchIv;

    public static GarlaNixContactsListFragment newInstance() {
        return new GarlaNixContactsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent is expected to be a GarlaNixTransferManagerFragment; another parent type
        // fails this cast. A missing parent leaves this field null, and later calls guard against
        // that only in some places.
        garlaNixTransferManagerFragment = ((GarlaNixTransferManagerFragment) getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_social_banking_contacts_list, container, false);
        recentLl = (LinearLayout) rootView.findViewById(R.id.recent_ll);

        phoneContactsListSrv = (RecyclerView) rootView.findViewById(R.id.phone_contacts_list_srv);
        phoneContactsListSrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        phoneContactsListSrv.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), true));

        recentPhoneContactsListSrv = (RecyclerView) rootView.findViewById(R.id.recent_phone_contacts_list_srv);
        recentPhoneContactsListSrv.setLayoutManager(new LinearLayoutManager(getActivity()));
        recentPhoneContactsListSrv.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), true));

        garlaNixContactsSearchActv = (AutoCompleteTextView) rootView.findViewById(R.id.social_banking_contacts_search_actv);
        searchIv = (ImageView) rootView.findViewById(R.id.search_iv);
        clearSearchIv = (ImageView) rootView.findViewById(R.id.clear_search_iv);

        // Clearing the text fires the search watcher with an empty string, which restores the full
        // list; before a successful load no watcher is attached, so only the text changes.
        clearSearchIv.setOnClickListener((view) ->
                garlaNixContactsSearchActv.setText("")
        );

        // The request is made each time the view is created, after the parent has been given this
        // fragment through setBaseView.
        if (this.garlaNixTransferManagerFragment != null) {
            garlaNixTransferManagerFragment.setBaseView(this);
            this.garlaNixTransferManagerFragment.getContactsListWithGarlaNix(COMPONENT_TAG, phoneContactsWithGarlaNixResult);
        }

        FloatingActionButton floatingCustomPhoneContact = (FloatingActionButton) rootView.findViewById(R.id.floatingActionMenu);
        floatingCustomPhoneContact.setOnClickListener((view -> {
            garlaNixTransferManagerFragment.handleAddContact();
        }));

        rootView.hideLoadingView();
        return rootView;
    }

    @Override
    public void showLoading() {
        // Loading calls that arrive before onCreateView has inflated the layout are ignored.
        if (rootView != null) {
            rootView.showLoadingView();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
        }
    }

    private void setupPhoneContactsList() {
        // Only recent contacts whose id also appears in the loaded contacts are kept, so a recent
        // entry missing from the phone list is not shown.
        if (garlaNixTransferManagerFragment.getRecentPhoneContactsList() != null) {
            List<PhoneContact> recentContacts = new ArrayList<>();
            for (PhoneContact phoneContact : garlaNixTransferManagerFragment.getRecentPhoneContactsList())
                if (listContainsPhoneContact(phoneContact))
                    recentContacts.add(phoneContact);

            if (recentContacts.size() > 0) {
                // At most three recent contacts are shown; subList is a view over the first three
                // of recentContacts. When none match, recentLl keeps whatever visibility it
                // already had.
                if (recentContacts.size() > 3)
                    filteredRecentContactsList = recentContacts.subList(0, 3);
                else
                    filteredRecentContactsList = recentContacts;

                recentLl.setVisibility(View.VISIBLE);
                setupRecentPhoneContactsList();
            }
        }

        // A search text kept by the parent is re-applied. It is set before the watcher below is
        // attached, so it does not trigger the watcher, and the icon is toggled here by hand
        // instead.
        String searchField = garlaNixTransferManagerFragment.getSearchField();
        if (searchField == null)
            filteredContactsList = contactsList;
        else {
            filteredContactsList = filterPhoneContacts(searchField);
            garlaNixContactsSearchActv.setText(searchField);
            toggleSearchIcon(searchField.length());
        }

        //Search the autocomplete
        garlaNixContactsSearchActv.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String searchText = StringUtils.stripAccents(s.toString());
                toggleSearchIcon(s.length());
                // Filtering starts at three characters. Example: typing "ana" filters the list,
                // but deleting back to "an" changes nothing, so the list stays filtered for "ana"
                // until the field is emptied. The accent-stripped text is what the parent stores,
                // so a restored search is already stripped.
                if (s.length() >= 3) {
                    garlaNixTransferManagerFragment.setSearchField(searchText);
                    filteredContactsList = filterPhoneContacts(searchText);
                    // The field is replaced along with the adapter because the click callback
                    // reads phoneContactsAdapter when a row is tapped and must resolve positions
                    // against the list now shown.
                    phoneContactsAdapter = createGarlaNixContactsListAdapter(filteredContactsList);
                    phoneContactsListSrv.setAdapter(phoneContactsAdapter);

                    // No match shows the empty-contacts state and hides the list.
                    if (filteredContactsList.size() == 0) {
                        showStateView(ApplicationStatesUtils.getContactsEmptyState());
                        phoneContactsListSrv.setVisibility(View.GONE);
                    } else {
                        cleanStateView();
                        phoneContactsListSrv.setVisibility(View.VISIBLE);
                    }
                } else if (s.length() == 0) {
                    // An empty field clears the parent's search text and shows every loaded
                    // contact again.
                    garlaNixTransferManagerFragment.setSearchField(null);
                    filteredContactsList = contactsList;
                    phoneContactsAdapter = createGarlaNixContactsListAdapter(contactsList);
                    cleanStateView();
                    phoneContactsListSrv.setAdapter(phoneContactsAdapter);
                    phoneContactsListSrv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        phoneContactsListSrv.setVisibility(View.VISIBLE);

        // The first adapter shows the restored search result or, with no search text, the full
        // list.
        phoneContactsAdapter = createGarlaNixContactsListAdapter(filteredContactsList);
        phoneContactsListSrv.setAdapter(phoneContactsAdapter);
    }

    private boolean listContainsPhoneContact(PhoneContact phoneContact) {
        // Linear scan comparing ids with equals, so each call costs one pass over the loaded
        // contacts.
        for (PhoneContact contact : contactsList)
            if (contact.getId().equals(phoneContact.getId()))
                return true;
        return false;
    }

    private void setupRecentPhoneContactsList() {
        recentPhoneContactsAdapter = createGarlaNixRecentContactsListAdapter(filteredRecentContactsList);
        recentPhoneContactsListSrv.setAdapter(recentPhoneContactsAdapter);
    }

    /**
     * ContactsList
     *
     * @param languageList {@link List} of {@link PhoneContact} to show
     * @return {@link GarlaNixContactsListAdapter}
     */
    private GarlaNixContactsListAdapter createGarlaNixContactsListAdapter(List<PhoneContact> languageList) {
        return new GarlaNixContactsListAdapter(languageList, (position) -> {
            // The lambda reads the field at tap time, not the adapter being built here. The footer
            // row has no click listener, so position always indexes a contact.
            garlaNixTransferManagerFragment.setSelectedContact(phoneContactsAdapter.getPhoneContact(position));
            garlaNixTransferManagerFragment.nextPage();
        }, true);
    }

    /**
     * RecentContactsList
     *
     * @param languageList {@link List} of {@link PhoneContact} to show
     * @return {@link GarlaNixContactsListAdapter}
     */
    private GarlaNixContactsListAdapter createGarlaNixRecentContactsListAdapter(List<PhoneContact> languageList) {
        return new GarlaNixContactsListAdapter(languageList, (position) -> {
            // The recent list has no footer row and resolves taps through
            // recentPhoneContactsAdapter in the same way.
            garlaNixTransferManagerFragment.setSelectedContact(recentPhoneContactsAdapter.getPhoneContact(position));
            garlaNixTransferManagerFragment.nextPage();
        }, false);
    }

    private ResponseManagerResult<List<PhoneContact>> onGetPhoneContactsWithGarlaNixResult() {
        return new ResponseManagerResult<List<PhoneContact>>() {

            @Override
            public void onInterfaceResultSuccess(List<PhoneContact> data) {
                // A null result changes nothing, not even the state view. An empty list shows the
                // empty state without building any adapter, so the search watcher is not attached
                // either.
                if (data != null) {
                    contactsList = data;
                    if (contactsList.size() == 0) {
                        showStateView(ApplicationStatesUtils.getContactsEmptyState());
                    } else {
                        cleanStateView();
                        setupPhoneContactsList();
                    }
                }
            }

            @Override
            public void onInterfaceResultFailed(String errorMessage, ErrorObj errorCode) {

                EbkAlertButtonClickInterface ebkAlertButtonClickInterface = () -> {
                    if (garlaNixTransferManagerFragment != null) {
                        // Retrying sends the same tag and callback, so a later success or failure
                        // lands back in this object.
                        garlaNixTransferManagerFragment.getContactsListWithGarlaNix(COMPONENT_TAG, phoneContactsWithGarlaNixResult);
                    }
                };

                EbkAlertButtonClickInterface cancelClickListener = () -> navigateToRoot();

                showAlertWithTwoButtons(getResources().getString(R.string.general_alert),
                        getResources().getString(R.string.garlaNix_loadContactsErrorMessage),
                        new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), ebkAlertButtonClickInterface),
                        new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), cancelClickListener),
                        EbkAlertView.AlertType.OTHER.id(), false);
            }
        };
    }

    private void toggleSearchIcon(int length) {
        if (length == 0) {
            searchIv.setVisibility(View.VISIBLE);
            clearSearchIv.setVisibility(View.GONE);
        } else {
            searchIv.setVisibility(View.GONE);
            clearSearchIv.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<PhoneContact> filterPhoneContacts(final String text) {
        Collection<PhoneContact> filteredResultsCollection = CollectionUtils.filter(contactsList,
                new IPredicate<PhoneContact>() {

                    @Override
                    public boolean apply(PhoneContact contact) {
                        // The search text is split on single spaces, and every part must be a
                        // case-insensitive prefix of some word of the accent-stripped name.
                        // Example: "jo si" matches "José Silva" because "Jose" starts with "jo"
                        // and "Silva" with "si"; it does not match "Joana Costa". An empty part
                        // from doubled spaces matches any name.
                        String[] searchWords = text.split(" ");
                        boolean containsAll = false;

                        // A null contact keeps containsAll false and is left out of the result.
                        if (contact != null) {
                            containsAll = true;
                            // A contact name that is null is treated as an empty name.
                            String name = StringUtils.stripAccents(StringUtils.defaultString(contact.getName()));

                            for (String searchWord : searchWords) {
                                boolean contains = compareStrings(searchWord, name);
                                if (!contains)
                                    containsAll = false;
                            }
                        }

                        return containsAll;
                    }

                    private boolean compareStrings(String searchWord, String... textFields) {
                        for (String text : textFields) {
                            String[] words = text.split(" ");
                            for (String word : words) {
                                if (StringUtils.startsWithIgnoreCase(word, searchWord)) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                });

        ArrayList<PhoneContact> filteredResultsList = new ArrayList<PhoneContact>(filteredResultsCollection);

        // Matches are sorted case-insensitively by accent-stripped name, with a null name sorted
        // as an empty string and so ahead of all others. Only filtered results are sorted; the
        // unfiltered list keeps the order it arrived in.
        Collections.sort(filteredResultsList, (first, second) ->
                String.CASE_INSENSITIVE_ORDER.compare(
                        StringUtils.stripAccents(StringUtils.defaultString(first.getName())),
                        StringUtils.stripAccents(StringUtils.defaultString(second.getName()))));
        return filteredResultsList;
    }
}
