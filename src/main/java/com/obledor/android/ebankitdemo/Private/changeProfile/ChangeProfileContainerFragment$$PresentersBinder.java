/*
 * Supplies Moxy with the presenter binding for the fragment's selectProfilePresenter field.
 * SelectProfilePresenterBinder names that field, creates a new SelectProfilePresenter for it, and
 * assigns the presenter back by casting. getPresenterFields lists this binder first, then adds the
 * fields reported by BaseFragment's binder.
 */
package com.obledor.android.ebankitdemo.Private.changeProfile;

import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ChangeProfileContainerFragment$$PresentersBinder extends PresenterBinder<ChangeProfileContainerFragment> {

	public class SelectProfilePresenterBinder extends PresenterField<ChangeProfileContainerFragment> {
		public SelectProfilePresenterBinder() {
			super("selectProfilePresenter", null, SelectProfilePresenter.class);
		}

		@Override
		public void bind(ChangeProfileContainerFragment target, MvpPresenter presenter) {
			target.selectProfilePresenter = (SelectProfilePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ChangeProfileContainerFragment target) {
			return new SelectProfilePresenter<>();
		}
	}


	@Override
	public List<PresenterField<? super ChangeProfileContainerFragment>> getPresenterFields() {
		// The capacity of 1 only fits this class's own binder; the list grows when the base fields
		// are appended.
		List<PresenterField<? super ChangeProfileContainerFragment>> presenterFields = new ArrayList<>(1);
		presenterFields.add(new SelectProfilePresenterBinder());
		// Appending the base binder's fields also binds presenters declared in BaseFragment,
		// alongside the one declared here.
		presenterFields.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
		return presenterFields;
	}

}
