/*
 * Registers the fragment's presenters with Moxy. It lists one field that creates a new
 * PendingOperationsManagementPresenter and assigns it to the fragment's presenterPendingOperations
 * field. The parent BaseTransactionManagerFragment binder's fields are appended after it, so both
 * sets of presenters are bound.
 */
package com.obledor.android.ebankitdemo.Private.bulkOperation;

import com.obledor.android.core.features.presenters.operation.pendingOperations.PendingOperationsManagementPresenter;

// Generated code from Moxy. Do not modify!
public class BulkOperationManagerFragment$$PresentersBinder extends moxy.PresenterBinder<BulkOperationManagerFragment> {
  @Override
  public java.util.List<moxy.presenter.PresenterField<? super BulkOperationManagerFragment>>
      getPresenterFields() {
    java.util.List<moxy.presenter.PresenterField<? super BulkOperationManagerFragment>> presenterBinders = new java.util.ArrayList<moxy.presenter.PresenterField<? super BulkOperationManagerFragment>>(1);
    presenterBinders.add(new PresenterPendingOperationsBinder());
    // Appending the base binder's fields makes the presenters declared on the superclass bind to
    // this fragment as well.
    presenterBinders.addAll(new com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
    return presenterBinders;
  }


  public class PresenterPendingOperationsBinder extends moxy.presenter.PresenterField<BulkOperationManagerFragment> {
    public PresenterPendingOperationsBinder() {
      // The tag matches the target field name, and the class tells Moxy which presenter type this
      // field holds.
      super("presenterPendingOperations", null, PendingOperationsManagementPresenter.class);
    }

    @Override
    public void bind(BulkOperationManagerFragment target,
        moxy.MvpPresenter presenter) {
      target.presenterPendingOperations = (PendingOperationsManagementPresenter) presenter;
    }

    @Override
    public moxy.MvpPresenter<?> providePresenter(BulkOperationManagerFragment delegated) {
      return new PendingOperationsManagementPresenter();
    }
  }
}
