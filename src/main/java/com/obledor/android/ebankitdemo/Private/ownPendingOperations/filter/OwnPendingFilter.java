/*
 * Holds the one status choice that a pending-operations tab reports as its active filter; the
 * not-executed tab builds a new one from its stored status each time getSelectedFilter is called.
 */
package com.obledor.android.ebankitdemo.Private.ownPendingOperations.filter;

import com.obledor.android.ebankitdemo.utils.ConstantsClass;

public class OwnPendingFilter {

    /**
     * Public, so callers can change it directly as well as through the setter.
     */
    public ConstantsClass.PendingOperationsStatusFilterOperators selectedStatus;

    public OwnPendingFilter(ConstantsClass.PendingOperationsStatusFilterOperators selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public ConstantsClass.PendingOperationsStatusFilterOperators getSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(ConstantsClass.PendingOperationsStatusFilterOperators selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    @Override
    public String toString() {
        return "OwnPendingFilter{" +
                "selectedStatus=" + selectedStatus +
                '}';
    }
}
