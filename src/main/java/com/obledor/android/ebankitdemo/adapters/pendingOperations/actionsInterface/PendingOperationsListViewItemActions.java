/*
 * Declares two callbacks that each receive an Operation: one for selecting a list item and one for
 * its end action.
 */
package com.obledor.android.ebankitdemo.adapters.pendingOperations.actionsInterface;

import com.obledor.android.core.model.network.objects.operations.Operation;

public interface PendingOperationsListViewItemActions {
    void itemSelected(Operation operation);

    void itemSelectedEndAction(Operation operation);
}
