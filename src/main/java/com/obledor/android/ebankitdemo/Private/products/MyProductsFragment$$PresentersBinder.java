/*
 * Binds the fragment's four presenter fields for Moxy. Each nested field object carries a field
 * name and a presenter class, builds that presenter when asked, and casts and assigns it into the
 * matching package-visible fragment field. getPresenterFields lists these four objects and then
 * appends the base fragment's own fields, so the fragment receives both sets.
 */
package com.obledor.android.ebankitdemo.Private.products;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.core.features.presenters.openBanking.DeleteConsentPresenter;
import com.obledor.android.core.features.presenters.openBanking.OpenBankingConsentDetailListPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MyProductsFragment$$PresentersBinder extends PresenterBinder<MyProductsFragment> {

    @Override
    public List<PresenterField<? super MyProductsFragment>> getPresenterFields() {
        // The capacity of 4 is only the starting size. The base-class fields appended below grow
        // the list as needed.
        List<PresenterField<? super MyProductsFragment>> presenterFields = new ArrayList<>(4);
        presenterFields.add(new ProductsPresenterBinder());
        presenterFields.add(new DeleteConsentPresenterBinder());
        presenterFields.add(new OpenBankingConsentDetailListPresenterBinder());
        presenterFields.add(new CorporateGroupsPresenterBinder());
        // The base fragment's fields are added after this fragment's own four, so they come last
        // in the returned list.
        presenterFields.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenterFields;
    }


    public class ProductsPresenterBinder extends PresenterField<MyProductsFragment> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(MyProductsFragment target, MvpPresenter presenter) {
            // The cast holds only when the presenter passed in is a ProductsPresenter, such as the
            // one providePresenter returns. A presenter of any other class throws
            // ClassCastException here.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyProductsFragment target) {
            // Returns a new presenter on each call and does not use the target. The other three
            // field classes follow the same pattern for their own presenter type and fragment
            // field.
            return new ProductsPresenter();
        }
    }

    public class DeleteConsentPresenterBinder extends PresenterField<MyProductsFragment> {
        public DeleteConsentPresenterBinder() {
            super("deleteConsentPresenter", null, DeleteConsentPresenter.class);
        }

        @Override
        public void bind(MyProductsFragment target, MvpPresenter presenter) {
            target.deleteConsentPresenter = (DeleteConsentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyProductsFragment target) {
            return new DeleteConsentPresenter();
        }
    }

    public class OpenBankingConsentDetailListPresenterBinder extends PresenterField<MyProductsFragment> {
        public OpenBankingConsentDetailListPresenterBinder() {
            super("openBankingConsentDetailListPresenter", null, OpenBankingConsentDetailListPresenter.class);
        }

        @Override
        public void bind(MyProductsFragment target, MvpPresenter presenter) {
            target.openBankingConsentDetailListPresenter = (OpenBankingConsentDetailListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyProductsFragment target) {
            return new OpenBankingConsentDetailListPresenter();
        }
    }

    public class CorporateGroupsPresenterBinder extends PresenterField<MyProductsFragment> {
        public CorporateGroupsPresenterBinder() {
            super("corporateGroupsPresenter", null, CorporateGroupsPresenter.class);
        }

        @Override
        public void bind(MyProductsFragment target, MvpPresenter presenter) {
            target.corporateGroupsPresenter = (CorporateGroupsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MyProductsFragment target) {
            return new CorporateGroupsPresenter();
        }
    }

}
