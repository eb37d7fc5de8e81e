/*
 * Tells the Moxy framework how to create and inject the four presenters that SplashScreenActivity
 * holds in its @InjectPresenter fields. getPresenterFields returns one PresenterField per field,
 * then appends the fields of PublicActivity's binder so the parent's presenters are handled too.
 * Each nested binder pairs providePresenter, which builds a new presenter, with bind, which casts
 * it and stores it in the package-visible activity field. The tag string passed to each
 * constructor matches the name of the field that bind writes.
 */
package com.obledor.android.ebankitdemo.Public;

import com.obledor.android.core.features.presenters.campaigns.CampaignEventsPresenter;
import com.obledor.android.core.features.presenters.core.CorePresenter;
import com.obledor.android.core.features.presenters.login.SecurityConfigurationsPresenter;
import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Moxy looks up this binder for SplashScreenActivity and reads its list of presenter fields before
 * those fields are used.
 */
public class SplashScreenActivity$$PresentersBinder extends PresenterBinder<SplashScreenActivity> {

    @Override
    public List<PresenterField<? super SplashScreenActivity>> getPresenterFields() {
        // The capacity of 4 covers this class's own fields; the list grows when the parent's
        // fields are appended.
        List<PresenterField<? super SplashScreenActivity>> presenters = new ArrayList(4);
        presenters.add(new SplashScreenActivity$$PresentersBinder.SecurityConfigurationsPresenterBinder());
        presenters.add(new SplashScreenActivity$$PresentersBinder.ReleaseNotesPresenterBinder());
        presenters.add(new SplashScreenActivity$$PresentersBinder.CorePresenterBinder());
        presenters.add(new SplashScreenActivity$$PresentersBinder.CampaignEventsPresenterBinder());
        // Appending a fresh PublicActivity binder's fields means presenters declared in the
        // superclass are created and bound as well, after this class's four.
        presenters.addAll((new PublicActivity$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class SecurityConfigurationsPresenterBinder extends PresenterField<SplashScreenActivity> {

        public SecurityConfigurationsPresenterBinder() {
            super("securityConfigurationsPresenter", null, SecurityConfigurationsPresenter.class);
        }

        @Override
        public void bind(SplashScreenActivity activity, MvpPresenter presenter) {
            // The cast holds only if the presenter passed in came from this binder's
            // providePresenter, which returns SecurityConfigurationsPresenter.
            activity.securityConfigurationsPresenter = (SecurityConfigurationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity activity) {
            // A new presenter is built with no arguments, and the activity parameter is not used.
            SecurityConfigurationsPresenter presenter = new SecurityConfigurationsPresenter();
            return presenter;
        }
    }

    public class ReleaseNotesPresenterBinder extends PresenterField<SplashScreenActivity> {

        public ReleaseNotesPresenterBinder() {
            super("releaseNotesPresenter", null, ReleaseNotesPresenter.class);
        }

        @Override
        public void bind(SplashScreenActivity activity, MvpPresenter presenter) {
            // Writes the package-visible field directly, so the field must stay non-private and
            // keep this name.
            activity.releaseNotesPresenter = (ReleaseNotesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity activity) {
            ReleaseNotesPresenter presenter = new ReleaseNotesPresenter();
            return presenter;
        }
    }

    public class CampaignEventsPresenterBinder extends PresenterField<SplashScreenActivity> {

        public CampaignEventsPresenterBinder() {
            super("campaignEventsPresenter", null, CampaignEventsPresenter.class);
        }

        @Override
        public void bind(SplashScreenActivity activity, MvpPresenter presenter) {
            // The presenter stored here is the one SplashScreenActivity later uses to report
            // push-notification clicks.
            activity.campaignEventsPresenter = (CampaignEventsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity activity) {
            CampaignEventsPresenter presenter = new CampaignEventsPresenter();
            return presenter;
        }
    }

    public class CorePresenterBinder extends PresenterField<SplashScreenActivity> {

        public CorePresenterBinder() {
            super("corePresenter", null, CorePresenter.class);
        }

        @Override
        public void bind(SplashScreenActivity activity, MvpPresenter presenter) {
            // This presenter starts the core initialisation chain in the activity, so it must be
            // bound before setConfigurationsResult runs.
            activity.corePresenter = (CorePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashScreenActivity activity) {
            CorePresenter presenter = new CorePresenter();
            return presenter;
        }
    }
}
