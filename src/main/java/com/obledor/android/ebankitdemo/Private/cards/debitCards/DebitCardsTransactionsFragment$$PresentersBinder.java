/*
 * Tells the Moxy presenter library how to create and inject the cardTransactionsPresenter field of
 * DebitCardsTransactionsFragment. getPresenterFields lists this fragment's own binder first and
 * then appends the fields from BaseFragment's binder, so inherited presenters are bound as well.
 */
package com.obledor.android.ebankitdemo.Private.cards.debitCards;

import com.obledor.android.core.features.presenters.cardTransactions.CardTransactionsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DebitCardsTransactionsFragment$$PresentersBinder extends PresenterBinder<DebitCardsTransactionsFragment> {
    @Override
    public List<PresenterField<? super DebitCardsTransactionsFragment>> getPresenterFields() {
        // The capacity of 1 is only the starting size; addAll grows the list for the base-class
        // fields.
        List<PresenterField<? super DebitCardsTransactionsFragment>> result = new ArrayList<>(1);
        result.add(new CardTransactionsPresenterBinder());
        result.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return result;
    }


    public class CardTransactionsPresenterBinder extends PresenterField<DebitCardsTransactionsFragment> {
        public CardTransactionsPresenterBinder() {
            // Arguments are the field name, a null tag and the presenter class.
            super("cardTransactionsPresenter", null, CardTransactionsPresenter.class);
        }

        @Override
        public void bind(DebitCardsTransactionsFragment target, MvpPresenter presenter) {
            // Writes the field directly, which works only because the field in the fragment is
            // package-private.
            target.cardTransactionsPresenter = (CardTransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DebitCardsTransactionsFragment delegated) {
            // Each call builds a fresh presenter with a no-argument constructor.
            return new CardTransactionsPresenter();
        }
    }
}
