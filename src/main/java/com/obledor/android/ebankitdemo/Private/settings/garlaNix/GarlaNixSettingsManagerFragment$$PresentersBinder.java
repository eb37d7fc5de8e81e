/*
 * Tells Moxy which presenters GarlaNixSettingsManagerFragment holds, how to create each one and
 * how to write it back into the fragment. getPresenterFields lists one PresenterField per injected
 * field (the subscription, products and content presenters), followed by the fields of
 * BaseFragment. For each field, providePresenter builds a new instance and bind assigns that
 * instance to the matching package-visible field of the target fragment.
 */
package com.obledor.android.ebankitdemo.Private.settings.garlaNix;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.garlaNix.GarlaNixManageSubscriptionPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GarlaNixSettingsManagerFragment$$PresentersBinder extends PresenterBinder<GarlaNixSettingsManagerFragment> {

    @Override
    public List<PresenterField<? super GarlaNixSettingsManagerFragment>> getPresenterFields() {
        // The capacity of 3 only sizes the list for this class's own fields; the list grows when
        // the base fields are appended.
        List<PresenterField<? super GarlaNixSettingsManagerFragment>> presenters = new ArrayList<>(3);
        presenters.add(new ManageSubscriptionPresenterBinder());
        presenters.add(new ProductsPresenterBinder());
        presenters.add(new ContentPresenterBinder());
        // The base fragment's presenters are added after this fragment's own, so its three fields
        // come first in the list; the base fields bind through BaseFragment's own binder.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }


    /**
     * Handles the contentPresenter field; the first constructor argument matches that field's name
     * and the last is the presenter class.
     */
    public class ContentPresenterBinder extends PresenterField<GarlaNixSettingsManagerFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(GarlaNixSettingsManagerFragment target, MvpPresenter presenter) {
            // The cast expects a ContentPresenter, such as the one providePresenter returns; any
            // other type throws ClassCastException.
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GarlaNixSettingsManagerFragment delegateProvider) {
            // Ignores the fragment argument and creates a fresh presenter with no constructor
            // arguments on every call.
            return new ContentPresenter<>();
        }
    }

    public class ProductsPresenterBinder extends PresenterField<GarlaNixSettingsManagerFragment> {
        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(GarlaNixSettingsManagerFragment target, MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GarlaNixSettingsManagerFragment delegateProvider) {
            return new ProductsPresenter<>();
        }
    }

    public class ManageSubscriptionPresenterBinder extends PresenterField<GarlaNixSettingsManagerFragment> {
        public ManageSubscriptionPresenterBinder() {
            super("manageSubscriptionPresenter", null, GarlaNixManageSubscriptionPresenter.class);
        }

        @Override
        public void bind(GarlaNixSettingsManagerFragment target, MvpPresenter presenter) {
            target.manageSubscriptionPresenter = (GarlaNixManageSubscriptionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GarlaNixSettingsManagerFragment delegateProvider) {
            return new GarlaNixManageSubscriptionPresenter<>();
        }
    }
}
