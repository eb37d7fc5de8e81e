/*
 * Tells the Moxy presenter machinery which presenters SettingsFragment holds. getPresenterFields
 * returns one field binder per injected presenter, then appends the binders of BaseFragment so
 * that the presenters declared in the base class are handled too. Each binder makes its presenter
 * in providePresenter and writes the instance into the matching package-visible fragment field in
 * bind.
 */
package com.obledor.android.ebankitdemo.Public;

import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment> {
    @Override
    public List<PresenterField<? super SettingsFragment>> getPresenterFields() {
        // Capacity 2 covers the two own binders; addAll below grows the list by whatever the base
        // binder returns.
        List<PresenterField<? super SettingsFragment>> presenters
                = new ArrayList<>(2);

        presenters.add(new SettingsConfigurationsPresenterBinder());
        presenters.add(new LoggerPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class SettingsConfigurationsPresenterBinder extends PresenterField<SettingsFragment> {
        public SettingsConfigurationsPresenterBinder() {
            super("settingsConfigurationsPresenter", null, SettingsConfigurationsPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            // The cast expects the presenter built by providePresenter; any other presenter type
            // throws ClassCastException here.
            target.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment target) {
            // Returns a new presenter on each call and reads nothing from target.
            return new SettingsConfigurationsPresenter<>();
        }
    }

    public class LoggerPresenterBinder extends PresenterField<SettingsFragment> {
        public LoggerPresenterBinder() {
            super("loggerPresenter", null, LoggerPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            target.loggerPresenter = (LoggerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment target) {
            return new LoggerPresenter<>();
        }
    }
}
