/*
 * Tells Moxy how to supply and attach the fragment's transactions presenter. getPresenterFields
 * lists this fragment's single presenter field first, then appends the fields reported by the base
 * fragment's binder. For that field, providePresenter creates a new
 * LoansAccountTransactionsPresenter and bind stores the presenter it is given in the fragment's
 * loansAccountTransactionsPresenter field.
 */
package com.obledor.android.ebankitdemo.Private.loanAccounts;

import com.obledor.android.core.features.presenters.gardaTra.LoansAccountTransactionsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoanAccountsTransactionsFragment$$PresentersBinder extends PresenterBinder<LoanAccountsTransactionsFragment> {

    @Override
    public List<PresenterField<? super LoanAccountsTransactionsFragment>> getPresenterFields() {
        // A capacity of 1 is only the starting size; the list grows when the base fragment's
        // fields are appended below.
        List<PresenterField<? super LoanAccountsTransactionsFragment>> presenters = new ArrayList<>(1);

        presenters.add(new LoanAccountsTransactionsFragment$$PresentersBinder.LoansAccountTransactionsPresenterBinder());

        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class LoansAccountTransactionsPresenterBinder extends PresenterField<LoanAccountsTransactionsFragment> {

        public LoansAccountTransactionsPresenterBinder() {
            super("loansAccountTransactionsPresenter", null, LoansAccountTransactionsPresenter.class);
        }

        @Override
        public void bind(LoanAccountsTransactionsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field returns a
            // LoansAccountTransactionsPresenter.
            target.loansAccountTransactionsPresenter = (LoansAccountTransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoanAccountsTransactionsFragment target) {
            return new LoansAccountTransactionsPresenter();
        }
    }
}
