/*
 * Binds Moxy presenters for DetailsAdapterFragment. getPresenterFields returns one PresenterField
 * per injected presenter field. Each field names its target, creates a new presenter through
 * providePresenter and stores the presenter it is given through bind. The fragment's six fields
 * come first, and the fields declared for BaseFragment are appended after them, so one list covers
 * the whole class hierarchy.
 */
package com.obledor.android.ebankitdemo.components;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.creditCards.CreditCardsListPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsDetailsPresenter;
import com.obledor.android.core.features.presenters.debitCards.DebitCardsListPresenter;
import com.obledor.android.core.features.presenters.gardaTra.GardaTraDetailsPresenter;
import com.obledor.android.core.features.presenters.prepaidCards.PrepaidCardsListPresenter;
import com.obledor.android.core.features.presenters.savingsAccounts.SavingsAccountsListPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy uses the list this binder returns to create or reuse each presenter and then write it into
 * the matching fragment field.
 */
public class DetailsAdapterFragment$$PresentersBinder extends PresenterBinder<DetailsAdapterFragment> {

    @NonNull
    @Override
    public List<PresenterField<? super DetailsAdapterFragment>> getPresenterFields() {
        // The capacity of 6 matches the fragment's own binders; the ArrayList grows as needed when
        // the base binder's fields are appended.
        ArrayList<PresenterField<? super DetailsAdapterFragment>> presenters = new ArrayList<>(6);
        presenters.add(new CurrentAccountsDetailsPresenterBinder());
        presenters.add(new SavingsAccountsListPresenterBinder());
        presenters.add(new GardaTraDetailsPresenterBinder());
        presenters.add(new DebitCardsListPresenterBinder());
        presenters.add(new CreditCardsListPresenterBinder());
        presenters.add(new PrepaidCardsListPresenterBinder());
        // A new BaseFragment binder is created on every call and its fields are added after this
        // class's own, so presenters injected in the superclass are bound through the same list.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class CurrentAccountsDetailsPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public CurrentAccountsDetailsPresenterBinder() {
            // The first argument is the fragment's field name, used as this field's tag; the
            // second argument is passed as null, and the class tells Moxy which presenter type the
            // field holds.
            super("currentAccountsDetailsPresenter", null, CurrentAccountsDetailsPresenter.class);
        }

        @Override
        public void bind(@NonNull DetailsAdapterFragment target, @NonNull MvpPresenter presenter) {
            // The cast relies on Moxy passing the presenter that providePresenter made for this
            // field. The target field is package-private, which lets this binder in the same
            // package assign it directly.
            target.currentAccountsDetailsPresenter = (CurrentAccountsDetailsPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull DetailsAdapterFragment target) {
            // Returns a new presenter on every call; the target fragment is not read, so nothing
            // from it reaches the presenter at creation.
            return new CurrentAccountsDetailsPresenter<>();
        }
    }

    /**
     * Follows the same three-step pattern as the current-accounts binder, for the savings list
     * presenter field.
     */
    public class SavingsAccountsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public SavingsAccountsListPresenterBinder() {
            super("savingsAccountsListPresenter", null, SavingsAccountsListPresenter.class);
        }

        @Override
        public void bind(@NonNull DetailsAdapterFragment target, @NonNull MvpPresenter presenter) {
            target.savingsAccountsListPresenter = (SavingsAccountsListPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull DetailsAdapterFragment target) {
            return new SavingsAccountsListPresenter<>();
        }
    }

    /**
     * Binds the presenter that the loan path of the fragment uses for its details request.
     */
    public class GardaTraDetailsPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public GardaTraDetailsPresenterBinder() {
            super("gardaTraDetailsPresenter", null, GardaTraDetailsPresenter.class);
        }

        @Override
        public void bind(@NonNull DetailsAdapterFragment target, @NonNull MvpPresenter presenter) {
            target.gardaTraDetailsPresenter = (GardaTraDetailsPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull DetailsAdapterFragment target) {
            return new GardaTraDetailsPresenter<>();
        }
    }

    /**
     * Debit, credit and prepaid binders differ only in field name, presenter class and the field
     * they assign.
     */
    public class DebitCardsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public DebitCardsListPresenterBinder() {
            super("debitCardsListPresenter", null, DebitCardsListPresenter.class);
        }

        @Override
        public void bind(@NonNull DetailsAdapterFragment target, @NonNull MvpPresenter presenter) {
            target.debitCardsListPresenter = (DebitCardsListPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull DetailsAdapterFragment target) {
            return new DebitCardsListPresenter<>();
        }
    }

    public class CreditCardsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public CreditCardsListPresenterBinder() {
            super("creditCardsListPresenter", null, CreditCardsListPresenter.class);
        }

        @Override
        public void bind(@NonNull DetailsAdapterFragment target, @NonNull MvpPresenter presenter) {
            target.creditCardsListPresenter = (CreditCardsListPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull DetailsAdapterFragment target) {
            return new CreditCardsListPresenter<>();
        }
    }

    public class PrepaidCardsListPresenterBinder extends PresenterField<DetailsAdapterFragment> {
        public PrepaidCardsListPresenterBinder() {
            super("prepaidCardsListPresenter", null, PrepaidCardsListPresenter.class);
        }

        @Override
        public void bind(@NonNull DetailsAdapterFragment target, @NonNull MvpPresenter presenter) {
            target.prepaidCardsListPresenter = (PrepaidCardsListPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull DetailsAdapterFragment target) {
            return new PrepaidCardsListPresenter<>();
        }
    }
}
