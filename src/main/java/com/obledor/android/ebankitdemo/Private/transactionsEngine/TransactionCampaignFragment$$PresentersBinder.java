/*
 * Tells Moxy how to fill TransactionCampaignFragment's presenter field. getPresenterFields returns
 * one entry for contentPresenter, followed by every entry from BaseFragment's binder, so
 * presenters declared in the base class are injected too. The entry creates a new ContentPresenter
 * when Moxy asks for one and assigns it to the fragment's field.
 */
package com.obledor.android.ebankitdemo.Private.transactionsEngine;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class TransactionCampaignFragment$$PresentersBinder extends PresenterBinder<TransactionCampaignFragment> {

	@Override
	public List<PresenterField<? super TransactionCampaignFragment>> getPresenterFields() {
		List<PresenterField<? super TransactionCampaignFragment>> presenters = new ArrayList<>(1);
		presenters.add(new TransactionCampaignFragment$$PresentersBinder.ContentPresenterBinder());
		presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
		return presenters;
	}

	/**
	 * Presenter field binder of {@link TransactionCampaignFragment} of {@link ContentPresenter}
	 */
	public class ContentPresenterBinder extends PresenterField<TransactionCampaignFragment> {
		public ContentPresenterBinder() {
			super("contentPresenter", null, ContentPresenter.class);
		}

		@Override
		public void bind(@NonNull TransactionCampaignFragment target, @NonNull MvpPresenter presenter) {
			// The cast relies on providePresenter having created a ContentPresenter. The target
			// field must stay visible within the package for this direct assignment.
			target.contentPresenter = (ContentPresenter) presenter;
		}

		@NonNull
		@Override
		public MvpPresenter<?> providePresenter(@NonNull TransactionCampaignFragment delegate) {
			return new ContentPresenter<>();
		}
	}
}
