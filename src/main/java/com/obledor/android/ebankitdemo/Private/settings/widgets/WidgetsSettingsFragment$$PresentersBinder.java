/*
 * Tells Moxy how to create the three presenters that WidgetsSettingsFragment injects and how to
 * write each one into its field. getPresenterFields returns one PresenterField per presenter,
 * followed by the fields from the base fragment's binder, so the base class's presenters are bound
 * as well. Each field object pairs a tag and a presenter class with a factory (providePresenter)
 * and a setter (bind) that casts the presenter to its concrete type.
 */
package com.obledor.android.ebankitdemo.Private.settings.widgets;

import com.obledor.android.core.features.presenters.biometric.DeleteBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.biometric.RegisterNewBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WidgetsSettingsFragment$$PresentersBinder extends PresenterBinder<WidgetsSettingsFragment> {
    @Override
    public List<PresenterField<? super WidgetsSettingsFragment>> getPresenterFields() {
        // The capacity of 3 covers this fragment's own presenters; the list grows when the base
        // fields are appended.
        List<PresenterField<? super WidgetsSettingsFragment>> presenters = new ArrayList<>(3);
        presenters.add(new PreLoginWidgetsPresenterBinder());
        presenters.add(new RegisterNewBiometricAccessCodePresenterBinder());
        presenters.add(new DeleteBiometricAccessCodePresenterBinder());

        // The base binder's fields go after this fragment's own fields, so the subclass presenters
        // come first in the list.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class PreLoginWidgetsPresenterBinder extends PresenterField<WidgetsSettingsFragment> {
        public PreLoginWidgetsPresenterBinder() {
            // The tag is the name of the fragment field that bind assigns.
            super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(WidgetsSettingsFragment target, MvpPresenter presenter) {
            // The cast holds only if Moxy passes in the presenter made by this same field's
            // providePresenter, which returns that exact class.
            target.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsSettingsFragment target) {
            // Builds a new presenter on each call and ignores the target.
            return new PreLoginWidgetsPresenter();
        }
    }

    public class RegisterNewBiometricAccessCodePresenterBinder extends PresenterField<WidgetsSettingsFragment> {
        public RegisterNewBiometricAccessCodePresenterBinder() {
            super("registerNewBiometricAccessCodePresenter", null, RegisterNewBiometricAccessCodePresenter.class);
        }

        @Override
        public void bind(WidgetsSettingsFragment target, MvpPresenter presenter) {
            target.registerNewBiometricAccessCodePresenter = (RegisterNewBiometricAccessCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsSettingsFragment target) {
            return new RegisterNewBiometricAccessCodePresenter();
        }
    }

    public class DeleteBiometricAccessCodePresenterBinder extends PresenterField<WidgetsSettingsFragment> {
        public DeleteBiometricAccessCodePresenterBinder() {
            super("deleteBiometricAccessCodePresenter", null, DeleteBiometricAccessCodePresenter.class);
        }

        @Override
        public void bind(WidgetsSettingsFragment target, MvpPresenter presenter) {
            target.deleteBiometricAccessCodePresenter = (DeleteBiometricAccessCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsSettingsFragment target) {
            return new DeleteBiometricAccessCodePresenter();
        }
    }
}
