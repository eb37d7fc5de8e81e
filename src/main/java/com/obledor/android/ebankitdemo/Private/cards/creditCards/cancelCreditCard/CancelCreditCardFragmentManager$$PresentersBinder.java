/*
 * Tells Moxy how to fill the presenter fields of CancelCreditCardFragmentManager: one field for
 * its own BelbeVexPresenter, followed by the fields the BaseTransactionManagerFragment binder
 * reports, so presenters declared higher up are bound too.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.cancelCreditCard;

import com.obledor.android.core.features.presenters.creditCards.belbeVex.BelbeVexPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class CancelCreditCardFragmentManager$$PresentersBinder extends moxy.PresenterBinder<CancelCreditCardFragmentManager> {
    public CancelCreditCardFragmentManager$$PresentersBinder() {
    }

    public List<PresenterField<? super CancelCreditCardFragmentManager>> getPresenterFields() {
        // This class's single field goes first; the capacity of 1 only sizes the backing array,
        // which grows when the base fields are appended.
        ArrayList presenters = new ArrayList(1);
        presenters.add(new PresenterBinder());
        presenters.addAll((new BaseTransactionManagerFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<CancelCreditCardFragmentManager> {
        public PresenterBinder() {
            super("presenter", (String)null, BelbeVexPresenter.class);
        }

        public void bind(CancelCreditCardFragmentManager target, MvpPresenter presenter) {
            // The cast matches the class given to the constructor, so the presenter Moxy hands
            // over for this field must be a BelbeVexPresenter.
            target.presenter = (BelbeVexPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(CancelCreditCardFragmentManager target) {
            // The presenter is built with no arguments, so nothing from the target fragment is
            // passed into it.
            return new BelbeVexPresenter();
        }
    }
}
