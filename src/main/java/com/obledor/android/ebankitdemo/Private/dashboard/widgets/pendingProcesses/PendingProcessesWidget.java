/*
 * Wraps a list of pending processes and a cancel callback as a dashboard widget whose fragment is
 * the pending processes list. The data is copied in at construction and handed to each new
 * fragment through its page args.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.pendingProcesses;

import com.obledor.android.core.model.output.productSubscription.ProductPendingProcessOutput;
import com.obledor.android.ebankitdemo.Private.dashboard.widgets.DashboardWidget;
import com.obledor.android.ebankitdemo.R;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.interfaces.CancelOperationInterface;

import java.util.ArrayList;
import java.util.List;

public class PendingProcessesWidget implements DashboardWidget{

    private ArrayList<ProductPendingProcessOutput> pendingProcessList = new ArrayList<>();
    private CancelOperationInterface cancelOperationInterface;

    /**
     * addAll copies the caller's list, so later changes to that list do not reach the widget. A
     * null list throws a NullPointerException here.
     */
    public PendingProcessesWidget(List<ProductPendingProcessOutput> pendingProcessList, CancelOperationInterface cancelOperationInterface) {
        this.pendingProcessList.addAll(pendingProcessList);
        this.cancelOperationInterface = cancelOperationInterface;
    }

    @Override
    public BaseFragment fragment() {
        // Each call builds a new fragment, and every one of them shares this widget's list
        // instance through its args.
        PendingProcessesDashboardListFragment fragment = PendingProcessesDashboardListFragment.newInstance();
        fragment.setPageArgs(new PendingProcessesDashboardListArgsObject(pendingProcessList, cancelOperationInterface));
        return fragment;
    }

    @Override
    public int widgetId() {
        return R.id.pending_processes_dashboard_widget;
    }
}
