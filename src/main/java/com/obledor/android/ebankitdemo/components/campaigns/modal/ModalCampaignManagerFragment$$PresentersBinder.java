/*
 * Tells the Moxy presenter framework how to create and inject the two presenters used by
 * ModalCampaignManagerFragment. getPresenterFields lists one PresenterField per presenter and then
 * appends those the BaseFragment binder declares, so inherited presenters are injected as well.
 * Each field builds a new instance in providePresenter and, in bind, writes the presenter the
 * framework hands back into the fragment's field.
 */
package com.obledor.android.ebankitdemo.components.campaigns.modal;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.campaigns.CampaignsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ModalCampaignManagerFragment$$PresentersBinder extends PresenterBinder<ModalCampaignManagerFragment> {
    @Override
    public List<PresenterField<? super ModalCampaignManagerFragment>> getPresenterFields() {
        // Capacity 2 is only an initial size; the list grows when the base fragment's fields are
        // appended.
        List<PresenterField<? super ModalCampaignManagerFragment>> list = new ArrayList<>(2);
        list.add(new CampaignsPresenterBinder());
        list.add(new CampaignEventsPresenterBinder());
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class CampaignsPresenterBinder extends PresenterField<ModalCampaignManagerFragment> {
        public CampaignsPresenterBinder() {
            // Registers the field under its own name together with the presenter class it holds.
            super("campaignsPresenter", null, CampaignsPresenter.class);
        }

        @Override
        public void bind(ModalCampaignManagerFragment target, MvpPresenter presenter) {
            // Direct assignment from another class needs the fragment field to be non-private,
            // which is why the fragment declares it without an access modifier.
            target.campaignsPresenter = (CampaignsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ModalCampaignManagerFragment target) {
            // Nothing is taken from the target, so every presenter starts from its no-argument
            // constructor.
            return new CampaignsPresenter();
        }
    }

    public class CampaignEventsPresenterBinder extends PresenterField<ModalCampaignManagerFragment> {
        public CampaignEventsPresenterBinder() {
            super("campaignEventsPresenter", null, CampaignEventsPresenter.class);
        }

        @Override
        public void bind(ModalCampaignManagerFragment target, MvpPresenter presenter) {
            target.campaignEventsPresenter = (CampaignEventsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ModalCampaignManagerFragment target) {
            return new CampaignEventsPresenter();
        }
    }
}
