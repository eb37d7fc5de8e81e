/*
 * Supplies the presenter bindings that the Moxy library uses for BiometricSettingsDetailsFragment.
 * getPresenterFields lists one field descriptor for each presenter the fragment injects, then
 * appends the descriptors from the BaseFragment binder so inherited presenters are bound as well.
 * Each descriptor names its target field, creates a fresh presenter in providePresenter and, in
 * bind, casts that presenter and stores it in the fragment's field.
 */
package com.obledor.android.ebankitdemo.Private.settings.biometrics;

import com.obledor.android.core.features.presenters.biometric.BiometricSettingsDetailsPresenter;
import com.obledor.android.core.features.presenters.biometric.fingerprint.FingerprintAuthenticationPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BiometricSettingsDetailsFragment$$PresentersBinder extends PresenterBinder<BiometricSettingsDetailsFragment> {
    public BiometricSettingsDetailsFragment$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super BiometricSettingsDetailsFragment>> getPresenterFields() {
        // Capacity 3 covers the fragment's own presenters, and addAll grows the list as needed
        // when the inherited BaseFragment descriptors are appended after them.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new ContentPresenterBinder());
        arrayList.add(new BiometricSettingsDetailsPresenterBinder());
        arrayList.add(new FingerprintAuthenticationPresenterBinder());
        arrayList.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return arrayList;
    }

    public class ContentPresenterBinder extends PresenterField<BiometricSettingsDetailsFragment> {
        public ContentPresenterBinder() {
            // The tag is the fragment's field name, the id argument is null, and the class tells
            // Moxy which presenter type this field holds.
            super("contentPresenter", (String) null, ContentPresenter.class);
        }

        @Override
        public void bind(BiometricSettingsDetailsFragment target, MvpPresenter presenter) {
            // This writes straight into the fragment field, which is why that field is
            // package-visible rather than private.
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BiometricSettingsDetailsFragment delegateTarget) {
            return new ContentPresenter<>();
        }
    }

    public class BiometricSettingsDetailsPresenterBinder extends PresenterField<BiometricSettingsDetailsFragment> {
        public BiometricSettingsDetailsPresenterBinder() {
            super("biometricSettingsDetailsPresenter", (String) null, BiometricSettingsDetailsPresenter.class);
        }

        @Override
        public void bind(BiometricSettingsDetailsFragment target, MvpPresenter presenter) {
            target.biometricSettingsDetailsPresenter = (BiometricSettingsDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BiometricSettingsDetailsFragment delegateTarget) {
            return new BiometricSettingsDetailsPresenter<>();
        }
    }

    public class FingerprintAuthenticationPresenterBinder extends PresenterField<BiometricSettingsDetailsFragment> {
        public FingerprintAuthenticationPresenterBinder() {
            super("fingerprintAuthenticationPresenter", (String) null, FingerprintAuthenticationPresenter.class);
        }

        @Override
        public void bind(BiometricSettingsDetailsFragment target, MvpPresenter presenter) {
            target.fingerprintAuthenticationPresenter = (FingerprintAuthenticationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BiometricSettingsDetailsFragment delegateTarget) {
            // This follows the same pattern as the two binders above: the field name is the tag,
            // bind assigns the field, and a new presenter is created here.
            return new FingerprintAuthenticationPresenter<>();
        }
    }
}
