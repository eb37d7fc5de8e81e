/*
 * Tells Moxy how to fill TransactionsFavouritesFragment's favoritesPresenter field.
 * getPresenterFields lists this fragment's FavoritesPresenter entry first and then appends the
 * entries from BaseFragment's binder, so base-class presenters are injected as well. The entry
 * supplies a new FavoritesPresenter and assigns it to the field.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TransactionsFavouritesFragment$$PresentersBinder extends PresenterBinder<TransactionsFavouritesFragment> {

	@Override
	public List<PresenterField<? super TransactionsFavouritesFragment>> getPresenterFields() {
		List<PresenterField<? super TransactionsFavouritesFragment>> presenters = new ArrayList<>(1);
		presenters.add(new TransactionsFavouritesFragment$$PresentersBinder.FavoritesPresenterBinder());
		presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
		return presenters;
	}

	/**
	 * Presenter field binder of {@link TransactionsFavouritesFragment} of {@link FavoritesPresenter}
	 */
	public class FavoritesPresenterBinder extends PresenterField<TransactionsFavouritesFragment> {
		public FavoritesPresenterBinder() {
			super("favoritesPresenter", null, FavoritesPresenter.class);
		}

		@Override
		public void bind(@NonNull TransactionsFavouritesFragment target, @NonNull MvpPresenter presenter) {
			// Casts the instance made by providePresenter. The target field must stay visible
			// within the package for this direct assignment.
			target.favoritesPresenter = (FavoritesPresenter) presenter;
		}

		@NonNull
		@Override
		public MvpPresenter<?> providePresenter(@NonNull TransactionsFavouritesFragment delegate) {
			return new FavoritesPresenter<>();
		}
	}
}
