/*
 * Tells the Moxy library how to create the transactions fragment's presenter and inject it.
 * getPresenterFields returns this fragment's one presenter field followed by the fields that
 * BaseFragment's binder reports, so inherited presenters are bound as well. For the fragment's
 * field, the inner binder supplies a new presenter through providePresenter and stores it in the
 * fragment through bind.
 */
package com.obledor.android.ebankitdemo.Private.currentAccounts;

import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsTransactionsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Target: com.obledor.android.ebankitdemo.Private.currentAccounts.CurrentAccountsTransactionsFragment
public class CurrentAccountsTransactionsFragment$$PresentersBinder extends PresenterBinder<CurrentAccountsTransactionsFragment> {

    @Override
    public List<PresenterField<? super CurrentAccountsTransactionsFragment>> getPresenterFields() {
        List<PresenterField<? super CurrentAccountsTransactionsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new CurrentAccountsTransactionsPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }


    /**
     * bind writes the fragment's package-private presenter field directly, which works only
     * because this class sits in the same package as the fragment.
     */
    public class CurrentAccountsTransactionsPresenterBinder extends PresenterField<CurrentAccountsTransactionsFragment> {
        public CurrentAccountsTransactionsPresenterBinder() {
            // Passes the field's name, a null second argument, and the presenter class to Moxy.
            super("currentAccountsTransactionsPresenter", null, CurrentAccountsTransactionsPresenter.class);
        }

        @Override
        public void bind(CurrentAccountsTransactionsFragment target, MvpPresenter presenter) {
            target.currentAccountsTransactionsPresenter = (CurrentAccountsTransactionsPresenter) presenter;

        }

        @Override
        public MvpPresenter<?> providePresenter(CurrentAccountsTransactionsFragment target) {
            // Returns a new presenter on each call. When this is called is up to Moxy.
            return new CurrentAccountsTransactionsPresenter();
        }
    }
}
