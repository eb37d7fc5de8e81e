/*
 * Tells the Moxy presenter framework how to fill this fragment's presenter fields.
 * getPresenterFields returns one entry for productsPresenter, built by ProductsPresenterBinder,
 * followed by every entry that BaseFragment's binder reports, so the fragment also receives the
 * presenters its base class declares.
 */
package com.obledor.android.ebankitdemo.components.productChooser;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ProductChooserFragment$$PresentersBinder extends PresenterBinder<ProductChooserFragment > {
    public class ProductsPresenterBinder extends PresenterField<ProductChooserFragment> {
        public ProductsPresenterBinder() {
            // Registers the field named productsPresenter, with ProductsPresenter as its class.
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(ProductChooserFragment target, MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ProductChooserFragment delegateTarget) {
            // A fresh ProductsPresenter is created each time Moxy asks for one; the fragment
            // instance is not used.
            return new ProductsPresenter<>();
        }
    }


    @Override
    public List<PresenterField<? super ProductChooserFragment>> getPresenterFields() {
        int size = 1;
        List presenters = new ArrayList<PresenterField<? super ProductChooserFragment>>(size);
        presenters.add(new ProductChooserFragment$$PresentersBinder.ProductsPresenterBinder());
        List parentPresenters = new BaseFragment$$PresentersBinder().getPresenterFields();
        presenters.addAll(parentPresenters);

        return presenters;
    }

}
