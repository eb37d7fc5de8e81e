/*
 * Supplies Moxy with the presenter fields of the pending-operations fragment. It lists this
 * fragment's own presenter field first, then appends every field reported by the base transaction
 * manager's binder. Moxy uses each field to create a presenter and then to assign it into the
 * fragment.
 */
package com.obledor.android.ebankitdemo.Private.pendingOperations;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PendingOperationsManagerFragment$$PresentersBinder extends PresenterBinder<PendingOperationsManagerFragment> {

    @Override
    public List<PresenterField<? super PendingOperationsManagerFragment>> getPresenterFields() {
        List<PresenterField<? super PendingOperationsManagerFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterPendingOperationsBinder());

        // Appending the base binder's fields means presenters declared on the base transaction
        // manager are also created and bound. Without this line those presenters would stay null.
        presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class PresenterPendingOperationsBinder extends PresenterField<PendingOperationsManagerFragment> {

        public PresenterPendingOperationsBinder() {
            super("presenterPendingOperations", null, PendingOperationsManagementPresenter.class);
        }

        @Override
        public void bind(PendingOperationsManagerFragment target, MvpPresenter presenter) {
            // Assigns directly to the fragment's package-private field, so that field must not be
            // made private or renamed apart from this binder.
            target.presenterPendingOperations = (PendingOperationsManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PendingOperationsManagerFragment delegateTagObject) {
            // Builds a fresh presenter with no arguments whenever Moxy asks this field for one.
            return new PendingOperationsManagementPresenter<>();
        }
    }

}
