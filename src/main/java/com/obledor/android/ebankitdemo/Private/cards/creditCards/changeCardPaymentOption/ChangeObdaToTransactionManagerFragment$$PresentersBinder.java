/*
 * Tells the Moxy library which presenter fields the fragment has. The first entry binds the
 * fragment's presenter field to a ChangeObdaToPresenter, and the entries from the base fragment's
 * binder are appended after it. Moxy calls providePresenter to create the presenter and bind to
 * assign it to the fragment.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.changeCardPaymentOption;

import com.obledor.android.core.features.presenters.creditCards.changeObdaTo.ChangeObdaToPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ChangeObdaToTransactionManagerFragment$$PresentersBinder extends moxy.PresenterBinder<ChangeObdaToTransactionManagerFragment> {
    @Override
    public List<PresenterField<? super ChangeObdaToTransactionManagerFragment>> getPresenterFields() {
        List<PresenterField<? super ChangeObdaToTransactionManagerFragment>> _presenterFields = new ArrayList<>(1);
        _presenterFields.add(new ChangeObdaToTransactionManagerFragment$$PresentersBinder.PresenterBinder());

        // The base class's presenter fields come after this class's own, so the list also covers
        // presenters declared higher in the hierarchy.
        _presenterFields.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return _presenterFields;
    }

    public class PresenterBinder extends PresenterField<ChangeObdaToTransactionManagerFragment> {
        public PresenterBinder() {
            super("presenter", null, ChangeObdaToPresenter.class);
        }

        @Override
        public void bind(ChangeObdaToTransactionManagerFragment target, MvpPresenter presenter) {
            // The cast expects the presenter this field provided; any other type throws
            // ClassCastException.
            target.presenter = (ChangeObdaToPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeObdaToTransactionManagerFragment delegateTarget) {
            // Each call builds a new presenter with no arguments.
            return new ChangeObdaToPresenter();
        }
    }
}
