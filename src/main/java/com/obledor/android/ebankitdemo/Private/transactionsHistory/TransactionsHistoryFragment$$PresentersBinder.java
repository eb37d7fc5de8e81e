/*
 * Gives the presenter framework one field descriptor for each of the two presenters that the
 * transactions history fragment holds. Each nested binder makes a new presenter when asked and
 * writes the presenter it is given into the matching fragment field. getPresenterFields lists
 * these two descriptors first and then adds the descriptors from the base fragment's binder, so
 * presenters declared on the superclass are bound to the same target as well.
 */
package com.obledor.android.ebankitdemo.Private.transactionsHistory;

import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.core.features.presenters.operation.OperationHistoricPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code. Do not modify!
@SuppressWarnings("ALL")
public class TransactionsHistoryFragment$$PresentersBinder extends PresenterBinder<TransactionsHistoryFragment> {

    public class CurrentAccountsListPresenterBinder extends PresenterField<TransactionsHistoryFragment> {

        public CurrentAccountsListPresenterBinder() {
            // The field's name is passed as the tag, with null as the second argument and the
            // presenter class as the third.
            super("currentAccountsListPresenter", null, CurrentAccountsListPresenter.class);
        }

        @Override
        public void bind(TransactionsHistoryFragment target, MvpPresenter presenter) {
            // The cast expects a CurrentAccountsListPresenter, such as one made by
            // providePresenter below; any other type throws ClassCastException.
            target.currentAccountsListPresenter = (CurrentAccountsListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TransactionsHistoryFragment target) {
            return new CurrentAccountsListPresenter();
        }

    }

    public class OperationHistoricPresenterBinder extends PresenterField<TransactionsHistoryFragment> {

        public OperationHistoricPresenterBinder() {
            super("operationHistoricPresenter", null, OperationHistoricPresenter.class);
        }

        @Override
        public void bind(TransactionsHistoryFragment target, MvpPresenter presenter) {
            target.operationHistoricPresenter = (OperationHistoricPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(TransactionsHistoryFragment target) {
            return new OperationHistoricPresenter();
        }

    }

    @Override
    public List<PresenterField<?super TransactionsHistoryFragment>> getPresenterFields() {
        // The capacity of 2 only sizes the first array, and addAll grows the list to fit the base
        // binder's fields.
        List<PresenterField<?super TransactionsHistoryFragment>> presenters = new ArrayList<>(2);
        presenters.add(new CurrentAccountsListPresenterBinder());
        presenters.add(new OperationHistoricPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

}
