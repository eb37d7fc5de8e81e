/*
 * Tells Moxy how to supply OwnPendingOperationsManagerFragment with its presenter.
 * getPresenterFields lists the binder for pendingOperationsPresenter first and then appends the
 * binders that BaseFragment declares.
 */
package com.obledor.android.ebankitdemo.Private.ownPendingOperations;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy. Do not modify!
public class OwnPendingOperationsManagerFragment$$PresentersBinder extends moxy.PresenterBinder<OwnPendingOperationsManagerFragment> {

    @Override
    public List<moxy.presenter.PresenterField<? super OwnPendingOperationsManagerFragment>> getPresenterFields() {
        List<moxy.presenter.PresenterField<? super OwnPendingOperationsManagerFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PendingOperationsPresenterBinder());
        // Appending the BaseFragment binders lets presenters declared higher in the fragment
        // hierarchy be injected as well.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class PendingOperationsPresenterBinder extends moxy.presenter.PresenterField<OwnPendingOperationsManagerFragment> {

        public PendingOperationsPresenterBinder() {
            super("pendingOperationsPresenter", null, PendingOperationsManagementPresenter.class);
        }

        @Override
        public void bind(OwnPendingOperationsManagerFragment target, moxy.MvpPresenter presenter) {
            // The cast is needed because Moxy hands the presenter over as the raw MvpPresenter
            // type.
            target.pendingOperationsPresenter = (PendingOperationsManagementPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(OwnPendingOperationsManagerFragment target) {
            // A new presenter instance is built each time Moxy asks this field for one.
            return new PendingOperationsManagementPresenter<>();
        }
    }
}
