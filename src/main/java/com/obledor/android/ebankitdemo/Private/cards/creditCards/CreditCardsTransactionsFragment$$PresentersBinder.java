/*
 * Tells the Moxy library which presenter fields CreditCardsTransactionsFragment has and how to
 * fill them. getPresenterFields lists the binder for cardTransactionsPresenter first and then
 * appends every field that BaseFragment's own binder reports, so both levels of the class
 * hierarchy get their presenters.
 */
package com.obledor.android.ebankitdemo.Private.cards.creditCards;

import com.obledor.android.core.features.presenters.cardTransactions.CardTransactionsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CreditCardsTransactionsFragment$$PresentersBinder extends PresenterBinder<CreditCardsTransactionsFragment> {

    @Override
    public List<PresenterField<? super CreditCardsTransactionsFragment>> getPresenterFields() {
        // Sized for the single field declared here; addAll grows the list for the BaseFragment
        // fields.
        List<PresenterField<? super CreditCardsTransactionsFragment>> list = new ArrayList<>(1);

        list.add(new CardTransactionsPresenterBinder());

        List<PresenterField<? super BaseFragment>> list2 = new BaseFragment$$PresentersBinder().getPresenterFields();
        list.addAll(list2);

        return list;
    }

    public class CardTransactionsPresenterBinder extends PresenterField<CreditCardsTransactionsFragment> {
        public CardTransactionsPresenterBinder() {
            // The field name, a null tag and the presenter class are what Moxy uses to identify
            // this presenter.
            super("cardTransactionsPresenter", null, CardTransactionsPresenter.class);
        }

        @Override
        public void bind(CreditCardsTransactionsFragment target, MvpPresenter presenter) {
            // Writes straight into the package-private field, which is why that field cannot be
            // private.
            target.cardTransactionsPresenter = (CardTransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CreditCardsTransactionsFragment target) {
            // A new presenter is created whenever Moxy asks this binder to provide one.
            return new CardTransactionsPresenter();
        }
    }
}
