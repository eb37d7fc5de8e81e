/*
 * Drives the bank-selection step of the PSD2 flow. On view creation it asks the parent manager for
 * the bank list, fills a RecyclerView with the result, and lets the user filter that list by name
 * through the search field. A tapped bank is stored on the manager, which then moves to its next
 * page. An empty or failed response opens an alert that either retries the request or returns to
 * the root. Filtering always builds a new list from sourceBanksFromServer for the adapter.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.selectBank;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.openBanking.connect.SourceBank;
import com.obledor.android.core.model.output.openBanking.GetBanksOutput;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.ebankitdemo.Private.products.psd2.PSD2ManagerFragment;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.products.psd2.bank.BanksAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ResponseManagerResult;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PSD2BanksFragment extends BaseFragment implements OnBankSelectionClick {

    /**
     * Derived from the class's hash code and sent with every getBanks request as the caller tag.
     */
    public static final int COMPONENT_TAG = PSD2BanksFragment.class.hashCode();

    private PSD2ManagerFragment managerFragment;
    private SuperRelativeLayout fragmentView;
    private BanksAdapter adapter;
    private List<SourceBank> sourceBanksFromServer;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerFragment = (PSD2ManagerFragment) getParentFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_get_banks, container, false);
        // The loading view starts hidden; only the retry path calls showLoading, and hideLoading
        // runs when a success callback arrives.
        fragmentView.hideLoadingView();
        // The request is made on every view creation, so returning to this page fetches the list
        // again.
        managerFragment.getBanks(COMPONENT_TAG, onGetPSD2BanksResult());

        searchTextChangeListener();
        EbkButton cancel_btn = fragmentView.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener((v) -> navigationGoBack());

        return fragmentView;
    }

    @Override
    public void onClick(final SourceBank sourceBank) {
        managerFragment.setSelectedBank(sourceBank);
        managerFragment.nextPage();
    }

    private void searchTextChangeListener() {
        EditText search_et = fragmentView.findViewById(R.id.get_banks_search_et);
        FrameLayout stateHandling = fragmentView.findViewById(R.id.stateHandling);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing before banks arrive does nothing, since adapter and sourceBanksFromServer
                // stay unset until a response with banks is received.
                if (adapter != null && !CollectionUtils.isEmpty(sourceBanksFromServer)) {
                    List<SourceBank> banks = new ArrayList<>();
                    for (SourceBank bank : sourceBanksFromServer) {
                        // Blank text, including only spaces, restores the full list. Otherwise the
                        // match is a case-insensitive substring on the name, so "ank" matches
                        // "Bank", and banks with no name are left out.
                        if (StringUtils.isNotBlank(s)) {
                            if (bank.getName() != null && bank.getName().toUpperCase().contains(s.toString().toUpperCase())) {
                                banks.add(bank);
                            }
                        } else {
                            banks.add(bank);
                        }
                    }

                    adapter.setSourceBanks(banks);
                    adapter.notifyDataSetChanged();

                    // No matches shows the no-results state view in the state container; any match
                    // clears that view and hides the container.
                    if (CollectionUtils.isEmpty(banks)) {
                        showStateView(ApplicationStatesUtils.getNoBanksFound(R.string.psd2_bankSelectionNoResultsMessage1, R.string.psd2_bankSelectionNoResultsMessage2));
                        stateHandling.setVisibility(View.VISIBLE);
                    } else {
                        cleanStateView();
                        stateHandling.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void tryAgainAlert() {
        EbkAlertButtonClickInterface tryAgain = () -> {
            showLoading();
            // The retry sends the same tag and builds a fresh result callback.
            managerFragment.getBanks(COMPONENT_TAG, onGetPSD2BanksResult());
        };
        EbkAlertButtonClickInterface navigateBack = () -> navigateToRoot();

        showAlertWithTwoButtons(
                getResources().getString(R.string.psd2_bankSelectionErrorTitle),
                getResources().getString(R.string.psd2_bankSelectionErrorMessage),
                new EbkAlertButtonObject(getResources().getString(R.string.generic_tryAgain), tryAgain),
                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack), navigateBack),
                EbkAlertView.AlertType.OTHER.id(), false
        );
    }

    private ResponseManagerResult onGetPSD2BanksResult() {
        return new ResponseManagerResult() {
            @Override
            public void onInterfaceResultSuccess(final Object result) {
                hideLoading();

                // A null result and a response with no banks are both handled like a failure and
                // offer a retry.
                if (result == null) {
                    tryAgainAlert();
                } else {
                    GetBanksOutput getBanksOutput = (GetBanksOutput) result;
                    if (CollectionUtils.isEmpty(getBanksOutput.getBanks())) {
                        tryAgainAlert();
                    } else {
                        RecyclerView banksRv = fragmentView.findViewById(R.id.banks_rv);
                        banksRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                        banksRv.setHasFixedSize(true);
                        sourceBanksFromServer = getBanksOutput.getBanks();
                        // The adapter starts on the server list, while later searches hand it new
                        // filtered lists built from sourceBanksFromServer.
                        adapter = new BanksAdapter(sourceBanksFromServer, PSD2BanksFragment.this::onClick);
                        banksRv.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                // Failure details are not shown; the user only gets the retry alert.
                tryAgainAlert();
            }
        };
    }
}
