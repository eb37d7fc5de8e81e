/*
 * Supplies the presenter bindings for ChangeCreditCardLimitTransactionManagerFragment.
 * getPresenterFields lists one field that creates a ChangeCreditLimitPresenter and assigns it to
 * the fragment's presenter field, followed by every field that the base transaction manager binder
 * reports.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.changeCreditCardLimit;

import com.obledor.android.core.features.presenters.creditCards.changeLimit.ChangeCreditLimitPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class ChangeCreditCardLimitTransactionManagerFragment$$PresentersBinder extends moxy.PresenterBinder<ChangeCreditCardLimitTransactionManagerFragment> {

    @Override
    public List<PresenterField<? super ChangeCreditCardLimitTransactionManagerFragment>> getPresenterFields() {
        // The initial capacity of 1 only sizes the list for the own field; the ArrayList grows
        // when the base fields are appended.
        List<PresenterField<? super ChangeCreditCardLimitTransactionManagerFragment>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        // The base class's binder fields are appended after this class's own field, so that
        // presenters injected into BaseTransactionManagerFragment are bound as well.
        presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<ChangeCreditCardLimitTransactionManagerFragment> {
        public PresenterBinder() {
            // The field is registered under the tag "presenter" with the
            // ChangeCreditLimitPresenter class and a null second argument.
            super("presenter", null, ChangeCreditLimitPresenter.class);
        }

        @Override
        public void bind(ChangeCreditCardLimitTransactionManagerFragment target, MvpPresenter presenter) {
            // The cast expects a ChangeCreditLimitPresenter; a presenter of any other type throws
            // ClassCastException here.
            target.presenter = (ChangeCreditLimitPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeCreditCardLimitTransactionManagerFragment target) {
            // A new presenter is built on each call, and the target fragment is not consulted.
            return new ChangeCreditLimitPresenter();
        }
    }

}
