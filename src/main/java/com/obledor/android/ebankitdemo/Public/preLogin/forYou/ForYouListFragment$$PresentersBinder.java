/*
 * Tells Moxy which presenters ForYouListFragment holds and how to make and inject them.
 * getPresenterFields lists entries for campaignsPresenter and campaignEventsPresenter, then
 * appends BaseFragment's entries. Each entry's providePresenter builds a new presenter of its
 * type, and bind casts it into the fragment's package-visible field of the same name.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.forYou;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ForYouListFragment$$PresentersBinder extends PresenterBinder<ForYouListFragment> {


	@Override
	public List<PresenterField<? super ForYouListFragment>> getPresenterFields() {
		// The capacity of 2 fits this fragment's own two entries, and the base entries appended
		// below grow the list past it.
		ArrayList<PresenterField<? super ForYouListFragment>> presenters = new ArrayList<>(2);


		presenters.add(new CampaignsPresenterBinder());


		presenters.add(new CampaignEventsPresenterBinder());


		presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

		return presenters;
	}


	public class CampaignsPresenterBinder extends PresenterField<ForYouListFragment> {
		public CampaignsPresenterBinder() 
		{
			super("campaignsPresenter", null, CampaignsPresenter.class);
		}

		@Override
		public void bind(ForYouListFragment target, MvpPresenter presenter) 
		{
			target.campaignsPresenter = (CampaignsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ForYouListFragment target) 
		{
			CampaignsPresenter presenter = new CampaignsPresenter();


			return presenter;
		}
	}


	public class CampaignEventsPresenterBinder extends PresenterField<ForYouListFragment> {
		public CampaignEventsPresenterBinder() 
		{
			super("campaignEventsPresenter", null, CampaignEventsPresenter.class);
		}

		@Override
		public void bind(ForYouListFragment target, MvpPresenter presenter) 
		{
			// Each binder writes only its own field, so the two presenters stay separate even
			// though both are injected into one fragment.
			target.campaignEventsPresenter = (CampaignEventsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ForYouListFragment target) 
		{
			CampaignEventsPresenter presenter = new CampaignEventsPresenter();


			return presenter;
		}
	}
}
