/*
 * Loads the customer's pending processes through ProductPendingProcessPresenter each time the view
 * is created, and shows them in a list with dividers. The presenter reports back through the
 * ProductPendingProcessView callbacks. The loading callbacks toggle the root view's spinner.
 * Success fills the list or shows an empty state that links to account opening, and failure offers
 * a retry or a way back to the dashboard. Tapping an item opens the details page for that item.
 */
package com.obledor.android.ebankitdemo.Private.pendingProcesses;

import android.obledor.com.uicomponents.alertView.EbkAlertButtonClickInterface;
import android.obledor.com.uicomponents.alertView.EbkAlertButtonObject;
import android.obledor.com.uicomponents.alertView.EbkAlertView;
import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.features.presenters.productSubscription.ProductPendingProcessPresenter;
import com.obledor.android.core.features.views.productSubscription.ProductPendingProcessView;
import com.obledor.android.core.model.input.productSubscription.ProductPendingProcessesInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessOutput;
import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessesListOutput;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.pendingProcesses.PendingProcessDetailsArgsObject;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.pendingProcess.PendingProcessesAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.controller.SuperRelativeLayout;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Full list of the customer's pending account-opening processes; a tap opens the details page.
 */
public class PendingProcessFragment extends BaseFragment implements ProductPendingProcessView {

    /**
     * Hash of the class, sent as the component tag in each request input; every instance uses the
     * same value.
     */
    private static final Integer COMPONENT_TAG = PendingProcessFragment.class.hashCode();

    @InjectPresenter
    ProductPendingProcessPresenter productPendingProcessPresenter;

    private SuperRelativeLayout rootView;
    private RecyclerView pendingProcessesRv;

    public static PendingProcessFragment newInstance() {
        return new PendingProcessFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_pending_processes, container, false);
        pendingProcessesRv = rootView.findViewById(R.id.pending_processes_rv);
        pendingProcessesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Dividers are inset at their start by this dimension.
        int dividerMarginStart = getResources().getDimensionPixelSize(R.dimen.iconTextListDividerMarginStart);
        pendingProcessesRv.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), dividerMarginStart));

        // Loaded on every view creation, so the list is fresh after a process was cancelled on the
        // details page.
        getPendingProcesses();
        return rootView;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onProductPendingProcessSuccess(ProductPendingProcessesListOutput output) {
        // A null list and an empty list are treated the same: the list view is hidden and the
        // empty state appears.
        List<ProductPendingProcessOutput> pendingProcesses = output.getProductPendingProcessList();
        if (pendingProcesses == null || pendingProcesses.isEmpty()) {
            pendingProcessesRv.setVisibility(View.GONE);
            showStateView(ApplicationStatesUtils.getOngoingApplicationsEmptyState(this::goToAccountOpening));
        } else {
            cleanStateView();
            pendingProcessesRv.setVisibility(View.VISIBLE);
            // Each success sets a new adapter over a copy of the list, so a reload replaces the
            // rows rather than adding to them.
            pendingProcessesRv.setAdapter(new PendingProcessesAdapter(getAdapterClickListener(), new ArrayList<>(pendingProcesses)));
        }
    }

    @Override
    public void onProductPendingProcessFailed(String errorMessage, ErrorObj error) {
        // Retry sends the request again with a new input.
        EbkAlertButtonClickInterface retryInterface = this::getPendingProcesses;
        EbkAlertButtonClickInterface dashboardInterface = () -> goToPage(ApplicationPageTag.DASHBOARD_PAGE_TAG);
        showAlertWithTwoButtons(null, errorMessage,
                new EbkAlertButtonObject(getResources().getString(R.string.error_retry), retryInterface),
                new EbkAlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), dashboardInterface),
                EbkAlertView.AlertType.ERROR.id(), true);
    }

    private void getPendingProcesses() {
        // Only the component tag is set; the empty list and the nulls leave every other input
        // field empty.
        ProductPendingProcessesInput input = new ProductPendingProcessesInput(new ArrayList<>(), null, null, null, null, COMPONENT_TAG, null, null);
        productPendingProcessPresenter.getPendingProcesses(input);
    }

    private PendingProcessesAdapter.PendingProcessClickListener getAdapterClickListener() {
        // Each tap builds a new args object that holds the tapped process and false.
        return (object) -> goToPage(ApplicationPageTag.PENDING_PROCESSES_DETAILS_PAGE_TAG,
                new PendingProcessDetailsArgsObject(object, false),
                PendingProcessDetailsArgsObject.class);
    }

    private void goToAccountOpening() {
        // Opened with no arguments.
        goToPage(ApplicationPageTag.ACCOUNT_OPENING_PAGE_TAG, null, null);
    }
}
