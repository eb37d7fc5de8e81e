/*
 * Supplies the Moxy presenter binder for the account-opening fragment. getPresenterFields returns
 * one PresenterField per injected presenter, each pairing a field tag with a presenter class. Each
 * binder builds a new presenter in providePresenter and writes it into the fragment's
 * package-private field in bind. The base fragment's binder fields are appended after the three
 * local ones, so the presenters declared by the parent class are handled in the same pass.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import com.obledor.android.core.features.presenters.accountOpening.CountriesListPresenter;
import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductSubscriptionPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AccountOpeningManagerFragment$$PresentersBinder extends PresenterBinder<AccountOpeningManagerFragment> {

    public class CountriesListPresenterBinder extends PresenterField<AccountOpeningManagerFragment> {
        public CountriesListPresenterBinder() {
            // The tag equals the target field name and the presenter id is null; the class given
            // here must match the cast in bind.
            super("countriesListPresenter", null, CountriesListPresenter.class);
        }

        @Override
        public void bind(AccountOpeningManagerFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field always returns a
            // CountriesListPresenter.
            target.countriesListPresenter = (CountriesListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountOpeningManagerFragment target) {
            return new CountriesListPresenter();
        }
    }

    public class ProductSubscriptionPresenterBinder extends PresenterField<AccountOpeningManagerFragment> {
        public ProductSubscriptionPresenterBinder() {
            super("productSubscriptionPresenter", null, ProductSubscriptionPresenter.class);
        }

        @Override
        public void bind(AccountOpeningManagerFragment target, MvpPresenter presenter) {
            target.productSubscriptionPresenter = (ProductSubscriptionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountOpeningManagerFragment target) {
            return new ProductSubscriptionPresenter();
        }
    }

    public class ConsentsPresenterBinder extends PresenterField<AccountOpeningManagerFragment> {
        public ConsentsPresenterBinder() {
            super("consentsPresenter", null, ConsentsPresenter.class);
        }

        @Override
        public void bind(AccountOpeningManagerFragment target, MvpPresenter presenter) {
            target.consentsPresenter = (ConsentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountOpeningManagerFragment target) {
            return new ConsentsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super AccountOpeningManagerFragment>> getPresenterFields() {
        // The capacity of 3 covers only the local binders; the list grows when the base fields are
        // appended below.
        List<PresenterField<? super AccountOpeningManagerFragment>> presenters = new ArrayList<>(3);
        presenters.add(new CountriesListPresenterBinder());
        presenters.add(new ProductSubscriptionPresenterBinder());
        presenters.add(new ConsentsPresenterBinder());
        // Placing the base fields last keeps the local presenters first in the order the framework
        // receives them.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }
}
