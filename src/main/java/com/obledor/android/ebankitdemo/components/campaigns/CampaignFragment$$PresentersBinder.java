/*
 * Moxy binder that tells the presenter framework how to create a ContentPresenter for a
 * CampaignFragment and store it in the fragment's contentPresenter field. Its field list puts this
 * binding first, then appends those of BaseFragment, so the fragment also receives the presenters
 * its base class declares.
 */
package com.obledor.android.ebankitdemo.components.campaigns;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CampaignFragment$$PresentersBinder extends PresenterBinder<CampaignFragment> {
    @Override
    public List<PresenterField<? super CampaignFragment>> getPresenterFields() {
        List<PresenterField<? super CampaignFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContentPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ContentPresenterBinder extends PresenterField<CampaignFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(CampaignFragment target, MvpPresenter presenter) {
            // Writes straight to the package-private field, so that field in CampaignFragment
            // cannot become private.
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CampaignFragment target) {
            return new ContentPresenter();
        }
    }
}
