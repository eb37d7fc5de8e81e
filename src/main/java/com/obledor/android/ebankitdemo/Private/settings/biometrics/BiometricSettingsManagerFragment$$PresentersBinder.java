/*
 * Tells Moxy which presenter fields BiometricSettingsManagerFragment has: its own
 * BiometricSettingsManagerPresenter field first, followed by every field reported by the
 * BaseFragment binder. For each field, Moxy asks the inner field object to create the presenter
 * and then to write that instance into the fragment.
 */
package com.obledor.android.ebankitdemo.Private.settings.biometrics;

import com.obledor.android.core.features.presenters.biometric.BiometricSettingsManagerPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class BiometricSettingsManagerFragment$$PresentersBinder extends PresenterBinder<BiometricSettingsManagerFragment> {
    @Override
    public List<PresenterField<? super BiometricSettingsManagerFragment>> getPresenterFields() {
        List<PresenterField<? super BiometricSettingsManagerFragment>> list = new ArrayList<>(1);
        list.add(new BiometricSettingsManagerPresenterBinder());
        // The parent's fields are appended after this class's own field, so the list grows past
        // its initial capacity of 1 whenever BaseFragment declares any.
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class BiometricSettingsManagerPresenterBinder extends PresenterField<BiometricSettingsManagerFragment> {
        public BiometricSettingsManagerPresenterBinder() {
            super("biometricSettingsManagerPresenter", null, BiometricSettingsManagerPresenter.class);
        }

        @Override
        public void bind(BiometricSettingsManagerFragment target, MvpPresenter presenter) {
            // The cast is needed because bind receives a raw MvpPresenter; the instance comes from
            // providePresenter below.
            target.biometricSettingsManagerPresenter = (BiometricSettingsManagerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BiometricSettingsManagerFragment delegateView) {
            // A new presenter is built with no arguments; the fragment passed in is not used.
            return new BiometricSettingsManagerPresenter<>();
        }
    }
}
