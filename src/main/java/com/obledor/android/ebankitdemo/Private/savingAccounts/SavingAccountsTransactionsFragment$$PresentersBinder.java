/*
 * Supplies Moxy with the presenter fields for the savings-account transactions fragment. Its own
 * field creates a SavingsAccountTransactionsPresenter in providePresenter and stores it into the
 * fragment's field in bind. The base fragment binder's fields are appended after it, so the
 * fragment also gets every presenter its base class declares.
 */
package com.obledor.android.ebankitdemo.Private.savingAccounts;

import com.obledor.android.core.features.presenters.savingsAccounts.SavingsAccountTransactionsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SavingAccountsTransactionsFragment$$PresentersBinder extends PresenterBinder<SavingAccountsTransactionsFragment> {

	@Override
	public List<PresenterField<? super SavingAccountsTransactionsFragment>> getPresenterFields() {
		List<PresenterField<? super SavingAccountsTransactionsFragment>> presenters = new ArrayList<>(1);
		presenters.add(new SavingsAccountTransactionsPresenterBinder());
		// Own field first, then the base class fields, so one binder list covers the whole
		// fragment hierarchy.
		presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
		return presenters;
	}


	// Presenter for view SavingAccountsTransactionsFragment

	public class SavingsAccountTransactionsPresenterBinder extends PresenterField<SavingAccountsTransactionsFragment> {

		public SavingsAccountTransactionsPresenterBinder() {
			// The tag is the same string as the target field name in the fragment.
			super("savingsAccountTransactionsPresenter", null, SavingsAccountTransactionsPresenter.class);
		}

		@Override
		public void bind(SavingAccountsTransactionsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always builds this presenter type.
            target.savingsAccountTransactionsPresenter = (SavingsAccountTransactionsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(SavingAccountsTransactionsFragment target) {
			// Builds a new presenter with no arguments; it takes nothing from the target fragment.
			return new SavingsAccountTransactionsPresenter();
		}
	}
}
