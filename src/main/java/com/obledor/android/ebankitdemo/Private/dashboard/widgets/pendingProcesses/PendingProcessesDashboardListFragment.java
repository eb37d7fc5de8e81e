/*
 * Shows up to three pending product processes as a dashboard list, or an empty state when there
 * are none. The list and a cancel callback come from the page args, which must be a
 * PendingProcessesDashboardListArgsObject set before the view is created, as
 * PendingProcessesWidget does. Tapping a row opens the details page with that process and the same
 * callback. The show-more link opens the full pending processes page, and the empty state's action
 * opens account opening.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.pendingProcesses;

import android.obledor.com.uicomponents.dividers.SimpleDividerItemDecoration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessOutput;
import com.obledor.android.ebankitdemo.MobileApplicationClass;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.adapters.pendingProcess.PendingProcessesAdapter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.components.ProgressDialogFragment;
import com.obledor.android.ebankitdemo.components.stateView.ApplicationStatesUtils;
import com.obledor.android.ebankitdemo.interfaces.CancelOperationInterface;
import com.obledor.android.ebankitdemo.navigation.constants.ApplicationPageTag;
import com.obledor.android.ebankitdemo.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.ArrayList;

public class PendingProcessesDashboardListFragment extends BaseFragment {

    /**
     * Cap on the rows shown in the widget. Longer lists are cut to their first entries in
     * onCreateView.
     */
    private final static int MAX_NUMBER_PENDING_PROCESSES = 3;

    private ArrayList<ProductPendingProcessOutput> listPendingProcesses;
    private RecyclerView pendingProcessesRv;
    private ProgressDialogFragment progressDialogFragment;
    private CancelOperationInterface cancelOperationInterface;

    public PendingProcessesDashboardListFragment() {
    }

    public static PendingProcessesDashboardListFragment newInstance() {
        return new PendingProcessesDashboardListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.fragment_pending_processes_list, container, false);
        pendingProcessesRv = rootView.findViewById(R.id.pending_processes_rv);
        progressDialogFragment = ProgressDialogFragment.newInstance();

        // pageArgs is cast without a check, so any other args type fails here with a
        // ClassCastException.
        this.listPendingProcesses = ((PendingProcessesDashboardListArgsObject) pageArgs).getListPendingProcesses();
        cancelOperationInterface = ((PendingProcessesDashboardListArgsObject) pageArgs).getCancelOperationInterface();

        // A null list and an empty list both lead to the empty state instead of the RecyclerView.
        if (listPendingProcesses != null && !listPendingProcesses.isEmpty()) {
            if (listPendingProcesses.size() > MAX_NUMBER_PENDING_PROCESSES) {
                // Example: with 5 processes, subList(0, 3) keeps the first 3, and a list of
                // exactly 3 is kept as it is. The sublist is copied into a new ArrayList, so the
                // fragment holds its own list rather than a view over the args list.
                this.listPendingProcesses = new ArrayList<>(listPendingProcesses.subList(0, MAX_NUMBER_PENDING_PROCESSES));
            }
            setupListUI();
        } else {
            setupEmptyUI();
        }

        rootView.findViewById(R.id.pending_operations_show_more_tv).setOnClickListener((view -> showMoreAction()));

        return rootView;
    }

    private void showMoreAction() {
        goToPage(ApplicationPageTag.PENDING_PROCESSES_PAGE_TAG, null, null);
    }

    private void setupListUI() {
        // The adapter receives the already trimmed list, so it holds at most three items.
        PendingProcessesAdapter adapter = new PendingProcessesAdapter(getAdapterClickListener(), listPendingProcesses);
        cleanStateView();
        pendingProcessesRv.setVisibility(View.VISIBLE);
        pendingProcessesRv.setHasFixedSize(true);
        pendingProcessesRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The divider inset is read from a dimension resource as a pixel size for the current
        // screen density.
        int dividerMarginStart = MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.iconTextListDividerMarginStart);
        pendingProcessesRv.addItemDecoration(new SimpleDividerItemDecoration(getActivity(), dividerMarginStart));

        pendingProcessesRv.setAdapter(adapter);
    }

    private void setupEmptyUI() {
        pendingProcessesRv.setVisibility(View.GONE);
        showStateView(ApplicationStatesUtils.getOngoingApplicationsEmptyState(this::goToAccountOpening));
    }

    private PendingProcessesAdapter.PendingProcessClickListener getAdapterClickListener() {
        // Each click builds a new details args object carrying the tapped process, the flag true
        // and the cancel callback passed down from the widget.
        return (object) -> {

            goToPage(ApplicationPageTag.PENDING_PROCESSES_DETAILS_PAGE_TAG,
                    new PendingProcessDetailsArgsObject(object, true, cancelOperationInterface),
                    PendingProcessDetailsArgsObject.class);
        };
    }

    private void goToAccountOpening() {
        goToPage(ApplicationPageTag.ACCOUNT_OPENING_PAGE_TAG, null, null);
    }

    @Override
    public void showLoading() {
        // Uses the dialog created in onCreateView, so this method and hideLoading must only run
        // after the view exists. getActivity must also be non-null here.
        progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    @Override
    public void hideLoading() {
        progressDialogFragment.dismiss();
    }
}
