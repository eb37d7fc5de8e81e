/*
 * Lists the Moxy presenter fields of AccountOpeningOfferListFragment, so Moxy can create its three
 * @InjectPresenter presenters and inject them. Each inner PresenterField subclass names one
 * fragment field, builds a fresh presenter in providePresenter and assigns it back in bind with a
 * cast. getPresenterFields collects these three and then appends the fields that
 * PdfEmailUtils$$PresentersBinder reports, so those presenters are bound to the same fragment.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductListProductsPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductPendingProcessPresenter;
import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AccountOpeningOfferListFragment$$PresentersBinder extends PresenterBinder<AccountOpeningOfferListFragment> {
    @Override
    public List<PresenterField<? super AccountOpeningOfferListFragment>> getPresenterFields() {
        // Capacity 3 covers the local binders; the appended PdfEmailUtils fields just grow the
        // list.
        List<PresenterField<? super AccountOpeningOfferListFragment>> presenters = new ArrayList<>(3);

        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new ProductListProductsPresenterBinder());
        presenters.add(new ProductPendingProcessPresenterBinder());
        // The wildcard bound on the list lets these fields, typed for another target class, share
        // the list with the fragment's own fields.
        presenters.addAll(new PdfEmailUtils$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ContentGroupPresenterBinder extends PresenterField<AccountOpeningOfferListFragment> {
        public ContentGroupPresenterBinder() {
            // The string matches the fragment field that bind assigns. The presenter class given
            // here is the one providePresenter instantiates.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(AccountOpeningOfferListFragment target,
                         MvpPresenter presenter) {
            // The cast cannot fail for presenters from providePresenter below, because it always
            // builds this exact class.
            target.contentGroupPresenter = (ContentGroupPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(
                AccountOpeningOfferListFragment delegateProvider) {
            // The delegate argument is ignored; each call returns a new presenter with no
            // constructor arguments.
            return new ContentGroupPresenter();
        }
    }

    public class ProductListProductsPresenterBinder extends PresenterField<AccountOpeningOfferListFragment> {
        public ProductListProductsPresenterBinder() {
            super("productListProductsPresenter", null, ProductListProductsPresenter.class);
        }

        @Override
        public void bind(AccountOpeningOfferListFragment target,
                         MvpPresenter presenter) {
            target.productListProductsPresenter = (ProductListProductsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(
                AccountOpeningOfferListFragment delegateProvider) {
            return new ProductListProductsPresenter();
        }
    }

    public class ProductPendingProcessPresenterBinder extends PresenterField<AccountOpeningOfferListFragment> {
        public ProductPendingProcessPresenterBinder() {
            super("productPendingProcessPresenter", null, ProductPendingProcessPresenter.class);
        }

        @Override
        public void bind(AccountOpeningOfferListFragment target,
                         MvpPresenter presenter) {
            target.productPendingProcessPresenter = (ProductPendingProcessPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(
                AccountOpeningOfferListFragment delegateProvider) {
            return new ProductPendingProcessPresenter();
        }
    }
}
