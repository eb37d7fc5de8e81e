/*
 * Supplies the presenter bindings for CreditCardPaymentManagerFragment. getPresenterFields returns
 * one field that creates a CreditCardPaymentPresenter and assigns it to creditCardsListPresenter,
 * followed by every field from the base transaction manager binder.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards.creditCardPayment;

import com.obledor.android.core.features.presenters.creditCards.payments.CreditCardPaymentPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class CreditCardPaymentManagerFragment$$PresentersBinder extends PresenterBinder<CreditCardPaymentManagerFragment> {

    @Override
    public List<PresenterField<? super CreditCardPaymentManagerFragment>> getPresenterFields() {
        // The capacity of 1 covers only the own field; the appended base fields make the list grow
        // as needed.
        List<PresenterField<? super CreditCardPaymentManagerFragment>> presenters = new ArrayList<>(1);

        presenters.add(new CreditCardsListPresenterBinder());

        // The base fields come after the own field, so the inherited injected presenters are bound
        // as well.
        presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class CreditCardsListPresenterBinder extends PresenterField<CreditCardPaymentManagerFragment> {
        public CreditCardsListPresenterBinder() {
            // The field is registered under the tag "creditCardsListPresenter", with a null second
            // argument and the CreditCardPaymentPresenter class.
            super("creditCardsListPresenter", null, CreditCardPaymentPresenter.class);
        }

        @Override
        public void bind(CreditCardPaymentManagerFragment target, MvpPresenter presenter) {
            // The cast requires a CreditCardPaymentPresenter; any other presenter type throws
            // ClassCastException.
            target.creditCardsListPresenter = (CreditCardPaymentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreditCardPaymentManagerFragment target) {
            // Each call returns a new presenter without reading anything from the target.
            return new CreditCardPaymentPresenter();
        }
    }

}
