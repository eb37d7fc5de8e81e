/*
 * Lists the presenter fields that the Moxy library injects into ManageProductWidgetFragment. It
 * has one PresenterField for ManageWidgetsPresenter and one for ProductsPresenter; each creates a
 * new presenter and stores it in the fragment's matching field. The fields declared for
 * BaseFragment are appended to the same list, so one call covers the whole fragment.
 */
package com.obledor.android.ebankitdemo.Private.settings.widgets;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageProductWidgetFragment$$PresentersBinder extends PresenterBinder<ManageProductWidgetFragment> {
    @Override
    public List<PresenterField<? super ManageProductWidgetFragment>> getPresenterFields() {
        // The initial capacity of 2 covers only this class's own presenters; addAll below grows
        // the list for those declared on BaseFragment.
        List<PresenterField<? super ManageProductWidgetFragment>> presenters = new ArrayList<>(2);

        presenters.add(new ManageWidgetsPresenterBinder());
        presenters.add(new ProductsPresenterBinder());

        // The base fragment's fields go after this class's own, so the presenters injected into
        // BaseFragment are bound as well.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class ManageWidgetsPresenterBinder extends PresenterField<ManageProductWidgetFragment> {
        public ManageWidgetsPresenterBinder() {
            super("manageWidgetsPresenter", null, ManageWidgetsPresenter.class);
        }

        @Override
        public void bind(ManageProductWidgetFragment target, MvpPresenter presenter) {
            // The cast holds because this field was registered with ManageWidgetsPresenter.class
            // in the constructor above.
            target.manageWidgetsPresenter = (ManageWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageProductWidgetFragment target) {
            // A fresh presenter is built on every call; the target fragment is not used.
            return new ManageWidgetsPresenter<>();
        }

    }

    public class ProductsPresenterBinder extends PresenterField<ManageProductWidgetFragment> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(ManageProductWidgetFragment target, MvpPresenter presenter) {
            // Fills the package-private productsPresenter field that the fragment reads when it
            // requests products.
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageProductWidgetFragment target) {
            return new ProductsPresenter<>();
        }

    }
}
