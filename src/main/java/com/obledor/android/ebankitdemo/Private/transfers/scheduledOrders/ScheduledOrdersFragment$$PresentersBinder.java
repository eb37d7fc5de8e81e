/*
 * Tells Moxy which presenters ScheduledOrdersFragment holds, how to create each one and how to put
 * it into the fragment. getPresenterFields returns one PresenterField for each of the fragment's
 * own three presenters, followed by the fields that BaseFragment's binder reports. For each field,
 * providePresenter builds a new presenter and bind stores the presenter it is handed into the
 * matching fragment field. bind assigns those fields directly, so they must stay reachable from
 * this package.
 */
package com.obledor.android.ebankitdemo.Private.transfers.scheduledOrders;

import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.core.features.presenters.scheduled.ScheduledOrdersPresenter;
import com.obledor.android.core.features.presenters.transfer.TransfersPeriodicitiesPresenter;

import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ScheduledOrdersFragment$$PresentersBinder extends PresenterBinder<ScheduledOrdersFragment> {

    public class ScheduledOrdersPresenterBinder extends moxy.presenter.PresenterField<ScheduledOrdersFragment> {
        public ScheduledOrdersPresenterBinder() {
            // The tag is the name of the fragment field this binder fills, and the class argument
            // tells Moxy which presenter type to expect.
            super("scheduledOrdersPresenter", null, ScheduledOrdersPresenter.class);
        }

        @Override
        public void bind(ScheduledOrdersFragment target, moxy.MvpPresenter presenter) {
            // The raw presenter is cast to the field's type, so the presenter class passed to
            // super must match the field it is assigned to here.
            target.scheduledOrdersPresenter = (ScheduledOrdersPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ScheduledOrdersFragment delegated) {
            // Each call builds a presenter with no link to the fragment, since the delegated
            // argument is not used.
            return new ScheduledOrdersPresenter<>();
        }
    }

    public class TransfersPeriodicitiesPresenterBinder extends moxy.presenter.PresenterField<ScheduledOrdersFragment> {
        public TransfersPeriodicitiesPresenterBinder() {
            super("transfersPeriodicitiesPresenter", null, TransfersPeriodicitiesPresenter.class);
        }

        @Override
        public void bind(ScheduledOrdersFragment target, moxy.MvpPresenter presenter) {
            target.transfersPeriodicitiesPresenter = (TransfersPeriodicitiesPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ScheduledOrdersFragment delegated) {
            return new TransfersPeriodicitiesPresenter<>();
        }
    }

    public class OperationDetailPresenterBinder extends moxy.presenter.PresenterField<ScheduledOrdersFragment> {
        public OperationDetailPresenterBinder() {
            super("operationDetailPresenter", null, OperationDetailPresenter.class);
        }

        @Override
        public void bind(ScheduledOrdersFragment target, moxy.MvpPresenter presenter) {
            target.operationDetailPresenter = (OperationDetailPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ScheduledOrdersFragment delegated) {
            return new OperationDetailPresenter<>();
        }
    }

    @Override
    public java.util.List<PresenterField<? super ScheduledOrdersFragment>> getPresenterFields() {
        // The initial capacity of 3 covers only this fragment's presenters; the list grows when
        // BaseFragment's fields are appended after them.
        java.util.List<PresenterField<? super ScheduledOrdersFragment>> presenters = new java.util.ArrayList<>(3);
        presenters.add(new ScheduledOrdersPresenterBinder());
        presenters.add(new TransfersPeriodicitiesPresenterBinder());
        presenters.add(new OperationDetailPresenterBinder());
        presenters.addAll(new com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }
}
