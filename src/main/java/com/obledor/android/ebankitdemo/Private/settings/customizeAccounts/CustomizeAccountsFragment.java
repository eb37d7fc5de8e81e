/*
 * Shows the customer's current accounts in a list and saves changes the user makes to an account's
 * name, default flag or visibility. On first creation it clears the cached current-accounts
 * response and asks CurrentAccountsListPresenter for fresh data. The success callback keeps the
 * response and builds the adapter, which reports edits back through hasChangedPersonalAccount.
 * That callback sends the adapter's selected account to MiteDorPresenter, whose callbacks show a
 * top success or error message. Because the instance is retained, a recreated view rebuilds the
 * list from the stored response instead of reloading.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeAccounts;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.miteDor.MiteDorPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.views.miteDor.MiteDorView;
import com.obledor.android.core.features.views.currentAccounts.CurrentAccountsListView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.miteDor.MiteDorInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.accounts.GenericAccount;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseMiteDor;
import com.obledor.android.core.model.network.response.currentAccounts.ResponseGenericAccounts;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.customizeAccounts.AccountsCustomizationListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.PersonalAccountInterface;

import moxy.presenter.InjectPresenter;

public class CustomizeAccountsFragment extends BaseFragment implements CurrentAccountsListView,
        PersonalAccountInterface,
        MiteDorView {

    private static final String TAG = "CustomizeAccountsFragment";
    /**
     * Hash of the Class object, so every instance of this fragment tags its inputs with the same
     * value.
     */
    private static final Integer COMPONENT_TAG = CustomizeAccountsFragment.class.hashCode();

    private AccountsCustomizationListViewAdapter adapter;
    private SuperRecyclerView accountCustomizationLv;
    /**
     * Last successful accounts response. It outlives view recreation because the instance is
     * retained, which lets onActivityCreated skip the network call.
     */
    private ResponseGenericAccounts responseGenericAccounts;

    @InjectPresenter
    CurrentAccountsListPresenter currentAccountsListPresenter;

    @InjectPresenter
    MiteDorPresenter miteDorPresenter;


    public static CustomizeAccountsFragment newInstance() {
        return new CustomizeAccountsFragment();
    }

    private SuperRelativeLayout fragmentView;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_accounts, container, false);

        accountCustomizationLv = (SuperRecyclerView) fragmentView.findViewById(R.id.account_customization_lv);
        accountCustomizationLv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The divider is added only while attached to an activity, whereas the layout manager
        // above is created with getActivity() regardless.
        if (getActivity() != null) {
            accountCustomizationLv.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), getResources().getDimensionPixelSize(R.dimen.pageMargin), getResources().getDimensionPixelSize(R.dimen.pageMargin)));
        }

        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retaining the instance keeps responseGenericAccounts across configuration changes, which
        // is what the branch below relies on.
        setRetainInstance(true);
        // With a stored response, the list is rebuilt locally and any loading view is hidden;
        // otherwise the accounts are fetched.
        if (this.responseGenericAccounts != null) {
            hideLoading();
            formatListView();
        } else {
            getCheckingAccounts();
        }
    }

    private void formatListView() {
        // Creates a new adapter on each call, bound to the account list inside the stored
        // response, with this fragment as its PersonalAccountInterface listener.
        adapter = new AccountsCustomizationListViewAdapter(R.layout.adapter_customize_accounts_listview, responseGenericAccounts.getResult().getGenericAccount(), this);
        accountCustomizationLv.setAdapter(adapter);
    }

    protected void getCheckingAccounts() {

        // Clean the response from cache
        NetworkService.cleanResponseFromCache("private/currentAccount/currentAccounts");
        // This runs after the cache clear above, so the request is made for the path whose cached
        // response was just removed.
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        currentAccountsListPresenter.getCurrentAccounts(baseInput);
    }

    @Override
    public void onGetCurrentAccountsSuccess(ResponseGenericAccounts responseGenericAccounts) {
        // A null response is ignored and leaves the previous list. An empty account list shows the
        // empty view and sets no adapter.
        if (responseGenericAccounts != null) {
            this.responseGenericAccounts = responseGenericAccounts;
            if (responseGenericAccounts.getResult().getGenericAccount().isEmpty()) {
                fragmentView.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            } else {
                formatListView();
            }
        }
    }

    @Override
    public void onGetCurrentAccountsFailed(String message, ErrorObj error) {
        // Retry repeats the cache clear and fetch; go back leaves for the root screen.
        EbkAlertButtonClickInterface retryButtonListener = () -> getCheckingAccounts();
        EbkAlertButtonClickInterface goBackButtonListener = () -> navigateToRoot();

        showAlertWithTwoButtons(null, message, new EbkAlertButtonObject(getResources().getString(R.string.error_retry),
                        retryButtonListener),
                new EbkAlertButtonObject(getResources().getString(R.string.errorHandling_goBack),
                        goBackButtonListener),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    // Sends the account's name, default flag and visibility to be saved
    private void customizeAccount(GenericAccount account) {
        // The account is identified by its transactional account number; the name, default and
        // visible values are sent as the account object currently holds them.
        MiteDorInput personalizationInput = new MiteDorInput(COMPONENT_TAG, null,
                account.getAccountName(),
                account.getTransactionalAccountNumber(),
                account.getDefault(),
                account.getVisible());
        miteDorPresenter.makeMiteDor(personalizationInput);
    }

    @Override
    public void onMiteDorSuccess(ResponseMiteDor responseMiteDor) {
        // Result is a Boolean, so null and false both count as failure; only success clears the
        // cached response for this path.
        if (responseMiteDor != null && responseMiteDor.getResult() != null && responseMiteDor.getResult()) {
            NetworkService.cleanResponseFromCache("private/customer/miteDor");
            showDialogTopSuccessMessage(getResources().getString(R.string.personalization_accounts_success));
        } else {
            showDialogTopErrorMessage(getResources().getString(R.string.personalization_accounts_failure));
        }
    }

    @Override
    public void onMiteDorFailed(String message, ErrorObj error) {
        showDialogTopErrorMessage(message);
        // Reloading after a failed save redraws the list from a fresh fetch rather than from the
        // unsaved local edit.
        getCheckingAccounts();
    }

    @Override
    public void hasChangedPersonalAccount(boolean hasChanged) {
        // A false flag sends nothing; a true flag saves the account the adapter currently reports
        // as selected.
        if (hasChanged) {
            customizeAccount(adapter.getSelectedAccount());
        }
    }


    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

}
