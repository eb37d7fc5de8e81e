/*
 * Shows a list of saving interest rates in a vertical list with dividers and passes the tapped row
 * position on to a listener. The rates, a currency and a preselected index travel in the fragment
 * arguments that newInstance writes, and onCreateView reads them back. onActivityCreated then
 * either builds the adapter or shows an empty state. Row clicks reach this class through
 * ListItemPositionInterface and are relayed to whatever listener was set with
 * setListItemPositionInterface.
 */
package com.obledor.android.ebankitdemo.Private.savingConstitution;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.model.network.objects.savingProducts.SavingInterestRate;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.savingConstitution.InterestRateListAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.genericChooser.ListItemPositionInterface;

import java.util.ArrayList;

public class SavingInterestRateListFragment extends BaseFragment implements ListItemPositionInterface {

    public static final String TAG = SavingInterestRateListFragment.class.getSimpleName();

    /**
     * These are the argument keys. newInstance writes them and onCreateView reads them, so both
     * sides must use the same constants.
     */
    private static final String SAVING_INTEREST_RATE_LIST = "listSavingInterestRates";
    private static final String SELECTED_INTEREST_RATE_INDEX = "selectedInterestRateIndex";
    private static final String CURRENCY = "currency";

    private ArrayList<SavingInterestRate> listSavingInterestRates;
    private InterestRateListAdapter adapter;
    private SuperRecyclerView savingInterestRateRv;
    /**
     * The listener is held only in this field, not in the arguments, so it stays null until
     * setListItemPositionInterface is called.
     */
    private ListItemPositionInterface listItemPositionInterface;
    private SuperRelativeLayout fragmentView;
    /**
     * The adapter gets this row index as the preselected rate. It is 0 when there are no arguments
     * or no stored index.
     */
    private int itemIndex;
    private String currency;

    public static SavingInterestRateListFragment newInstance(ArrayList<SavingInterestRate> listSavingInterestRates, String currency, int selectedInterestRateIndex) {
        SavingInterestRateListFragment fragment = new SavingInterestRateListFragment();
        Bundle args = new Bundle();
        args.putSerializable(SAVING_INTEREST_RATE_LIST, listSavingInterestRates);
        args.putString(CURRENCY, currency);
        args.putInt(SELECTED_INTEREST_RATE_INDEX, selectedInterestRateIndex);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment without arguments, so onCreateView leaves the list null and
     * onActivityCreated shows the no-data state.
     */
    public static SavingInterestRateListFragment newInstance() {
        return new SavingInterestRateListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_generic_layout_list, container, false);
        fragmentView.hideLoadingView();
        savingInterestRateRv = (SuperRecyclerView) fragmentView.findViewById(R.id.generic_rv);
        if (getArguments() != null) {
            // Unchecked cast: the key holds whatever ArrayList was passed to newInstance, which
            // may be null.
            listSavingInterestRates = (ArrayList<SavingInterestRate>) getArguments().getSerializable(SAVING_INTEREST_RATE_LIST);
            currency = getArguments().getString(CURRENCY);
            itemIndex = getArguments().getInt(SELECTED_INTEREST_RATE_INDEX, 0);
        }

        savingInterestRateRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        savingInterestRateRv.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, and so its fields, across activity recreation on a configuration
        // change.
        setRetainInstance(true);
        // A null list, as from the no-argument newInstance, and an empty list both fall through to
        // the generic empty state.
        if (listSavingInterestRates != null && !listSavingInterestRates.isEmpty()) {
            formatListView();
        } else {
            showStateView(ApplicationStatesUtils.getGenericEmptyState(R.string.error_no_data_to_display));
        }
    }

    private void formatListView() {
        // The adapter receives this fragment as its click callback, together with the currency and
        // the preselected index.
        adapter = new InterestRateListAdapter(R.layout.adapter_interest_rate, listSavingInterestRates, this, currency, itemIndex);
        // Stable ids let the RecyclerView match rows by id across data changes.
        adapter.setHasStableIds(true);
        savingInterestRateRv.setAdapter(adapter);
    }

    public void setListItemPositionInterface(ListItemPositionInterface listItemPositionInterface) {
        this.listItemPositionInterface = listItemPositionInterface;
    }

    @Override
    public void onItemClicked(int position) {
        // Clicks that arrive before a listener is set are dropped, not queued.
        if (listItemPositionInterface != null) {
            listItemPositionInterface.onItemClicked(position);
        }
    }

    @Override
    public void onItemClickedValue(String item) {

    }
}
