/*
 * Tells Moxy which presenters ContactsFragment holds and how to make and inject them.
 * getPresenterFields lists one entry for the contactsPresenter field ahead of the entries from
 * BaseFragment's binder. Each entry's providePresenter builds a new ContactsPresenter, and bind
 * casts it into the fragment's package-visible field.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.contacts;

import com.obledor.android.core.features.presenters.contacts.ContactsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ContactsFragment$$PresentersBinder extends PresenterBinder<ContactsFragment> {


	@Override
	public List<PresenterField<? super ContactsFragment>> getPresenterFields() {
		ArrayList<PresenterField<? super ContactsFragment>> presenters = new ArrayList<>(1);


		presenters.add(new ContactsPresenterBinder());


		// The base fragment's presenters are appended so they are injected as well, and the list
		// grows past its initial capacity of one.
		presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

		return presenters;
	}


	public class ContactsPresenterBinder extends PresenterField<ContactsFragment> {
		public ContactsPresenterBinder() 
		{
			super("contactsPresenter", null, ContactsPresenter.class);
		}

		@Override
		public void bind(ContactsFragment target, MvpPresenter presenter) 
		{
			target.contactsPresenter = (ContactsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ContactsFragment target) 
		{
			ContactsPresenter presenter = new ContactsPresenter();


			return presenter;
		}
	}
}
