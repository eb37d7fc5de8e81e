/*
 * Tells the Moxy presenter framework which presenter fields PrepaidCardsTransactionsFragment has.
 * getPresenterFields returns this class's binder for cardTransactionsPresenter followed by all
 * fields from the base fragment's binder. Each binder creates a CardTransactionsPresenter and
 * writes it into the fragment field.
 */
package com.obledor.android.ebankitdemo.Private.cards.prepaidCards;

import com.obledor.android.core.features.presenters.cardTransactions.CardTransactionsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PrepaidCardsTransactionsFragment$$PresentersBinder extends PresenterBinder<com.obledor.android.ebankitdemo.Private.cards.prepaidCards.PrepaidCardsTransactionsFragment> {
    @Override
    public List<PresenterField<? super PrepaidCardsTransactionsFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when the base fields are
        // appended.
        List<PresenterField<? super PrepaidCardsTransactionsFragment>> list = new ArrayList<>(1);
        list.add(new CardTransactionsPresenterBinder());
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class CardTransactionsPresenterBinder extends PresenterField<PrepaidCardsTransactionsFragment> {
        public CardTransactionsPresenterBinder() {
            // The string is the fragment's field name, and the class is the presenter type this
            // binder handles.
            super("cardTransactionsPresenter", null, CardTransactionsPresenter.class);
        }

        @Override
        public void bind(PrepaidCardsTransactionsFragment target, MvpPresenter presenter) {
            // Writes straight into the field, so the field must stay visible to this package-level
            // class and not private.
            target.cardTransactionsPresenter = (CardTransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrepaidCardsTransactionsFragment target) {
            // Creates a new presenter with no arguments each time the framework asks for one.
            return new CardTransactionsPresenter();
        }
    }
}
