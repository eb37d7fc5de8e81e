/*
 * Tells the Moxy library which presenters to create and inject into a BannerCampaignFragment.
 * getPresenterFields returns one PresenterField per presenter; Moxy uses each field's
 * providePresenter to build a presenter when none is stored under its tag, then calls bind to
 * write it into the fragment's field. The fields inherited from BaseFragment are appended after
 * the two campaign ones, so the fragment receives its base presenters too.
 */
package com.obledor.android.ebankitdemo.components.campaigns.banner;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code.
public class BannerCampaignFragment$$PresentersBinder extends PresenterBinder<BannerCampaignFragment> {

    @Override
    public List<PresenterField<? super BannerCampaignFragment>> getPresenterFields() {
        List<PresenterField<? super BannerCampaignFragment>> presenters = new ArrayList<>(2);
        presenters.add(new CampaignsPresenterBinder());
        presenters.add(new CampaignEventsPresenterBinder());
        // The base class's binder supplies its own field list; the initial capacity of 2 is only a
        // hint, and the list grows to hold these extra entries.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class CampaignsPresenterBinder extends PresenterField<BannerCampaignFragment> {

        public CampaignsPresenterBinder() {
            // The tag string matches the name of the fragment field this binder fills and
            // identifies the presenter in Moxy's store.
            super("campaignsPresenter", null, CampaignsPresenter.class);
        }

        @Override
        public void bind(BannerCampaignFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's package-visible field, which is why
            // campaignsPresenter there is not private.
            target.campaignsPresenter = (CampaignsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BannerCampaignFragment target) {
            // Creates a fresh presenter on each call; reuse across fragment recreation is decided
            // by Moxy's store, keyed by the tag.
            return new CampaignsPresenter<>();
        }
    }

    public class CampaignEventsPresenterBinder extends PresenterField<BannerCampaignFragment> {

        public CampaignEventsPresenterBinder() {
            super("campaignEventsPresenter", null, CampaignEventsPresenter.class);
        }

        @Override
        public void bind(BannerCampaignFragment target, MvpPresenter presenter) {
            // Same binding pattern as above, for the events presenter.
            target.campaignEventsPresenter = (CampaignEventsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BannerCampaignFragment target) {
            return new CampaignEventsPresenter<>();
        }
    }

}
