/*
 * Supplies Moxy with the three presenters that PublicActivity declares, one PresenterField
 * subclass per presenter. getPresenterFields hands the library a list of these field objects; for
 * each one the library can call providePresenter to get an instance and bind to store it in the
 * activity. Each bind writes straight into a package-visible field of PublicActivity, so those
 * fields must keep their names and stay non-private, and both classes must stay in the same
 * package.
 */
package com.obledor.android.ebankitdemo.Public;

import com.obledor.android.core.features.presenters.configurations.ConfigurationsPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PublicActivity$$PresentersBinder extends PresenterBinder<PublicActivity> {
    @Override
    public List<PresenterField<? super PublicActivity>> getPresenterFields() {
        ArrayList presenters = new ArrayList(3);
        presenters.add(new ConfigurationsPresenterBinder());
        presenters.add(new SettingsConfigurationsPresenterBinder());
        presenters.add(new LogoutPresenterBinder());


        return presenters;
    }


    public class ConfigurationsPresenterBinder extends PresenterField<PublicActivity> {
        public ConfigurationsPresenterBinder() {
            // The first argument repeats the target field's name and the last gives the
            // presenter's class; the middle argument is null for all three fields.
            super("configurationsPresenter", (String) null, ConfigurationsPresenter.class);
        }

        @Override
        public void bind(PublicActivity target, MvpPresenter presenter) {
            // The cast relies on the presenter for this field being a ConfigurationsPresenter, as
            // providePresenter returns; any other type throws ClassCastException.
            target.configurationsPresenter = (ConfigurationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PublicActivity target) {
            // The target is ignored, so each call builds a fresh presenter with no arguments.
            return new ConfigurationsPresenter();
        }
    }

    public class SettingsConfigurationsPresenterBinder extends PresenterField<PublicActivity> {
        public SettingsConfigurationsPresenterBinder() {
            super("settingsConfigurationsPresenter", (String) null, SettingsConfigurationsPresenter.class);
        }

        @Override
        public void bind(PublicActivity target, MvpPresenter presenter) {
            target.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PublicActivity target) {
            return new SettingsConfigurationsPresenter();
        }
    }

    public class LogoutPresenterBinder extends PresenterField<PublicActivity> {
        public LogoutPresenterBinder() {
            super("logoutPresenter", (String) null, LogoutPresenter.class);
        }

        @Override
        public void bind(PublicActivity target, MvpPresenter presenter) {
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PublicActivity target) {
            return new LogoutPresenter();
        }
    }
}
