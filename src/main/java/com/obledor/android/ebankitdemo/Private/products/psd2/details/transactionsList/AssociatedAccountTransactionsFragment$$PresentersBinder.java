/*
 * Tells the Moxy presenter framework how to supply and attach the presenter of
 * AssociatedAccountTransactionsFragment. getPresenterFields returns one binder for the fragment's
 * own presenter, followed by the binders from BaseFragment. PresenterBinder names the field
 * "presenter", creates a new OpenBankingAccountDetailsPresenter when asked, and stores the
 * presenter it is given in the fragment's package-visible field.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2.details.transactionsList;

import com.obledor.android.core.features.presenters.openBanking.OpenBankingAccountDetailsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class AssociatedAccountTransactionsFragment$$PresentersBinder extends moxy.PresenterBinder<AssociatedAccountTransactionsFragment> {


    @Override
    public List<PresenterField<? super AssociatedAccountTransactionsFragment>> getPresenterFields() {
        // A capacity of 1 is only the starting size; the list grows when BaseFragment's fields are
        // added.
        List<PresenterField<? super AssociatedAccountTransactionsFragment>> presenters = new ArrayList<>(1);


        presenters.add(new PresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<AssociatedAccountTransactionsFragment> {
        public PresenterBinder() {
            super("presenter", null, OpenBankingAccountDetailsPresenter.class);
        }

        @Override
        public void bind(AssociatedAccountTransactionsFragment target, MvpPresenter presenter) {
            target.presenter = (OpenBankingAccountDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AssociatedAccountTransactionsFragment target) {
            return new OpenBankingAccountDetailsPresenter<>();
        }


    }

}
