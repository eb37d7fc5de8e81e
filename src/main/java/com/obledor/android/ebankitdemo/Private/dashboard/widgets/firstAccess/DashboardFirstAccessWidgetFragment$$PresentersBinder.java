/*
 * Tells Moxy how to fill the two @InjectPresenter fields of DashboardFirstAccessWidgetFragment.
 * getPresenterFields returns one PresenterField per field. Each one names its field and presenter
 * class, creates a fresh presenter in providePresenter and casts it into the fragment field in
 * bind. The BaseFragment binder's fields are appended, so presenters declared on the parent class
 * are bound as well.
 */
package com.obledor.android.ebankitdemo.Private.dashboard.widgets.firstAccess;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.core.features.presenters.productSubscription.ProductListProductsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DashboardFirstAccessWidgetFragment$$PresentersBinder extends PresenterBinder<DashboardFirstAccessWidgetFragment> {
    public DashboardFirstAccessWidgetFragment$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<? super DashboardFirstAccessWidgetFragment>> getPresenterFields() {
        // The initial capacity of 2 covers this class's own fields; the list grows when the
        // parent's fields are added below.
        ArrayList presenters = new ArrayList(2);
        presenters.add(new DashboardFirstAccessWidgetFragment$$PresentersBinder.ContentGroupPresenterBinder());
        presenters.add(new DashboardFirstAccessWidgetFragment$$PresentersBinder.ProductListProductsPresenterBinder());
        // Parent fields go after this class's fields, so the list holds the subclass presenters
        // first.
        presenters.addAll((new BaseFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class ContentGroupPresenterBinder extends PresenterField<DashboardFirstAccessWidgetFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(DashboardFirstAccessWidgetFragment target, MvpPresenter presenter) {
            // The cast depends on Moxy handing back the presenter this field's providePresenter
            // created, which is a ContentGroupPresenter.
            target.contentGroupPresenter = (ContentGroupPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardFirstAccessWidgetFragment target) {
            // A new presenter is built with no arguments; the target fragment is not consulted.
            return new ContentGroupPresenter();
        }
    }

    public class ProductListProductsPresenterBinder extends PresenterField<DashboardFirstAccessWidgetFragment> {
        public ProductListProductsPresenterBinder() {
            super("productListProductsPresenter", null, ProductListProductsPresenter.class);
        }

        @Override
        public void bind(DashboardFirstAccessWidgetFragment target, MvpPresenter presenter) {
            target.productListProductsPresenter = (ProductListProductsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DashboardFirstAccessWidgetFragment target) {
            return new ProductListProductsPresenter();
        }
    }
}
