/*
 * Wires the three presenters that Moxy injects into KycDataManagerFragment, then adds the
 * presenter fields declared for BaseTransactionManagerFragment so the presenters it inherits are
 * bound as well. Each nested PresenterField names one fragment field. Its providePresenter builds
 * a new presenter of that type, and its bind writes the presenter into the fragment's
 * package-visible field.
 */
package com.obledor.android.ebankitdemo.Public.kyc;

import com.obledor.android.core.features.presenters.accountOpening.CountriesListPresenter;
import com.obledor.android.core.features.presenters.prideNix.PrideNixPresenter;
import com.obledor.android.core.features.presenters.kyc.KycDataPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class KycDataManagerFragment$$PresentersBinder extends PresenterBinder<KycDataManagerFragment> {

    @Override
    public List<PresenterField<? super KycDataManagerFragment>> getPresenterFields() {
        // The capacity of 3 covers only this class's own fields; the list grows when the parent's
        // fields are appended.
        List<PresenterField<? super KycDataManagerFragment>> presenterFields =
                new ArrayList<>(3);
        presenterFields.add(new KycDataPresenterBinder());
        presenterFields.add(new CountriesListPresenterBinder());
        presenterFields.add(new PrideNixPresenterBinder());
        // The parent fields go after the subclass's own; without this line the presenters declared
        // on the base fragment would never be injected.
        presenterFields.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return presenterFields;
    }

    public class KycDataPresenterBinder extends PresenterField<KycDataManagerFragment> {


        public KycDataPresenterBinder() {
            // The tag matches the field name that bind assigns, and the class tells Moxy which
            // presenter type this field holds.
            super("kycDataPresenter",  null, KycDataPresenter.class);
        }

        @Override
        public void bind(KycDataManagerFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter matching this field's type, which providePresenter
            // below guarantees by always creating a KycDataPresenter.
            target.kycDataPresenter = (KycDataPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(KycDataManagerFragment target) {
            return new KycDataPresenter<>();
        }
    }



    public class CountriesListPresenterBinder extends PresenterField<KycDataManagerFragment> {


        public CountriesListPresenterBinder() {
            super("countriesListPresenter",  null, CountriesListPresenter.class);
        }

        @Override
        public void bind(KycDataManagerFragment target, MvpPresenter presenter) {
            // Same pattern as the KYC binder: the cast matches the CountriesListPresenter created
            // in providePresenter.
            target.countriesListPresenter = (CountriesListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(KycDataManagerFragment target) {
            return new CountriesListPresenter<>();
        }
    }

    public class PrideNixPresenterBinder extends PresenterField<KycDataManagerFragment> {


        public PrideNixPresenterBinder() {
            super("prideNixPresenter",  null, PrideNixPresenter.class);
        }

        @Override
        public void bind(KycDataManagerFragment target, MvpPresenter presenter) {
            // Same pattern again, with PrideNixPresenter as both the created and the cast type.
            target.prideNixPresenter = (PrideNixPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(KycDataManagerFragment target) {
            return new PrideNixPresenter<>();
        }
    }

}
