/*
 * Shows a loan account's payment plan as a list. onCreate reads the account number from the page
 * data and places a product chooser in the chooser frame. A product selection clears the list and
 * asks the presenter for that account's plan. The presenter replies through
 * onGetLoansPaymentsPlanSuccess, which fills the adapter through populateList, or through
 * onGetLoansPaymentsPlanFailed, which shows the error and turns the empty view into a retry
 * control. showLoading and hideLoading toggle the container's loading view.
 */
package com.obledor.android.ebankitdemo.Private.loanAccounts;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.obledor.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obledor.android.core.features.presenters.loansPaymentsPlan.LoansPaymentsPlanPresenter;
import com.obledor.android.core.features.views.loansPaymentsPlan.LoansPaymentsPlanView;
import com.obledor.android.core.model.input.loansPaymentsPlan.LoansPaymentsPlanInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.loans.ResponsePaymentsPlan;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.loans.LoanAccountsPaymentPlanListViewAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseActivity;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.productChooser.ProductChooserFragment;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.interfaces.ProductChooserInterface;
import com.obledor.android.ebankitdemo.objects.PageData;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class LoanAccountsPaymentPlanFragment extends BaseFragment implements
        ProductChooserInterface, LoansPaymentsPlanView {
    /**
     * Derived from the Class object's hashCode, so every instance shares the same tag within a
     * run. It is sent with each request input.
     */
    private static final Integer COMPONENT_TAG = (LoanAccountsPaymentPlanFragment.class.hashCode());

    private View rootView;
    private SuperRelativeLayout mainContainerView;
    private SuperRecyclerView paymentPlanListView;

    private String accountNumber;
    private LoanAccountsPaymentPlanListViewAdapter adapter;
    private View emptyView;
    /**
     * Set on failure and cleared on success. The retry click only acts while it is true.
     */
    private boolean serviceError = false;
    private List<LoanPayment> responseAccountStatementsList = new ArrayList<>();
    private ResponsePaymentsPlan responsePaymentsPlan;

    /**
     * Assigned by Moxy through the generated binder, which accesses this package-private field
     * directly.
     */
    @InjectPresenter
    LoansPaymentsPlanPresenter loansPaymentsPlanPresenter;

    public static LoanAccountsPaymentPlanFragment newInstance() {
        return new LoanAccountsPaymentPlanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PageData pageData = getPageData();
        if (pageData != null) {
            accountNumber = pageData.getSelectedProductNumber();
        }

        formatToolbarIcons();

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ArrayList<Integer> fromAccountTypesIdentification = new ArrayList<>();
        // Limits the chooser to a single account type identifier.
        fromAccountTypesIdentification.add(12);

        // The two chooser factory calls differ only in whether the account number from the page
        // data is passed. Both calls use the first transaction id of the current page. The chooser
        // is added through the activity's fragment manager.
        if (accountNumber != null)
            ft.replace(R.id.chooser_frame, ProductChooserFragment.newInstance(
                    fromAccountTypesIdentification, accountNumber, null, getTransactionIdsCurrentPage()[0])).commit();
        else
            ft.replace(R.id.chooser_frame, ProductChooserFragment.newInstance(
                    fromAccountTypesIdentification, null, getTransactionIdsCurrentPage()[0])).commit();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_loans_payment_plan, container, false);
        mainContainerView = rootView.findViewById(R.id.super_rl_container);

        // The list is laid out vertically, with a divider between rows.
        paymentPlanListView = (SuperRecyclerView) rootView.findViewById(R.id.account_movements_lv);
        paymentPlanListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        paymentPlanListView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        emptyView = rootView.findViewById(R.id.empty_view);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is applied again on every resume.
        setActionBarTitle(getTitleCurrentPage());
    }

    @Override
    public void onProductSelected(Object product) {
        // The cast expects the chooser to deliver a CustomerProduct. The number is stored before
        // updateContent because getFinancialRecords and the retry click both read it.
        accountNumber = ((CustomerProduct) product).getNumber();
        updateContent(product);
    }

    /**
     * A null model does nothing. Otherwise the old rows are cleared before the request, so a later
     * populateList call appends the new account's payments to an empty adapter.
     */
    protected void updateContent(Object detailsModel) {
        if (detailsModel != null) {
            if (adapter != null)
                adapter.clear();
            getFinancialRecords(accountNumber);
        }
    }

    private void getFinancialRecords(String accountNumber) {
        // The input carries the component tag, a null second value and the account number.
        LoansPaymentsPlanInput input = new LoansPaymentsPlanInput(COMPONENT_TAG, null, accountNumber);
        loansPaymentsPlanPresenter.getLoansPaymentsPlan(input);
    }

    @Override
    public void onGetLoansPaymentsPlanSuccess(ResponsePaymentsPlan response) {
        serviceError = false;
        // A response is stored only when its payments list is non-null. A null response, result or
        // list hides the list and shows the no-accounts warning.
        if (response != null && response.getResult() != null && response.getResult().getLoanPayments() != null) {
            responsePaymentsPlan = response;
            responseAccountStatementsList.addAll(response.getResult().getLoanPayments());
            populateList();
        } else {
            paymentPlanListView.setVisibility(View.GONE);
            showWarningMessage(mainContainerView, getResources().getString(R.string.error_no_accounts_to_display));
        }
    }

    @Override
    public void onGetLoansPaymentsPlanFailed(String message, ErrorObj error) {
        serviceError = true;
        showErrorMessage(mainContainerView, message);
        // Each failure installs a new listener in place of the previous one. A tap requests the
        // same account again and hides the empty view. Once a request succeeds, serviceError is
        // false and later taps do nothing.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceError) {
                    getFinancialRecords(accountNumber);
                    rootView.findViewById(R.id.empty_view).setVisibility(View.GONE);
                }
            }
        });
    }

    private void populateList() {
        // An empty payments list is rejected as well, so a successful call with zero payments
        // shows the same warning as a missing list.
        if (responsePaymentsPlan != null && responsePaymentsPlan.getResult() != null && responsePaymentsPlan.getResult().getLoanPayments() != null && !responsePaymentsPlan.getResult().getLoanPayments().isEmpty()) {
            paymentPlanListView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // The first populated result creates the adapter from the payments list. Later results
            // are appended through addAll to the existing adapter, which updateContent has
            // cleared.
            if (adapter == null) {
                adapter = new LoanAccountsPaymentPlanListViewAdapter((BaseActivity) getActivity(), R.layout.adapter_loans_payment_plan_list, responsePaymentsPlan.getResult().getLoanPayments());
                adapter.setHasStableIds(true);
                paymentPlanListView.setAdapter(adapter);
            } else {
                // The list is copied into an array sized to its length because addAll takes an
                // array.
                LoanPayment[] data = responsePaymentsPlan.getResult().getLoanPayments().toArray(new LoanPayment[responsePaymentsPlan.getResult().getLoanPayments().size()]);
                adapter.addAll(data);
            }
        } else {
            paymentPlanListView.setVisibility(View.GONE);
            showWarningMessage(mainContainerView, getResources().getString(R.string.error_no_accounts_to_display));
        }
    }

    @Override
    public void showLoading() {
        // Called by the presenter around each request.
        mainContainerView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        mainContainerView.hideLoadingView();
    }
}
