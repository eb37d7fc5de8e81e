/*
 * Tells the Moxy library which presenter fields of PreLoginManagerFragment to fill and how to
 * create each presenter. Each nested PresenterField pairs the fragment's field name with a
 * presenter class: providePresenter builds a new presenter, and bind casts it and writes it
 * straight into the fragment's package-private field. getPresenterFields lists the fragment's own
 * three fields first and then appends the fields reported by the BaseFragment binder, so
 * presenters declared in the superclass are bound as well.
 */
package com.obledor.android.ebankitdemo.Public.preLogin;

import com.obledor.android.core.features.presenters.loginWorkflow.LoginWorkflowPresenter;
import com.obledor.android.core.features.presenters.onBoarding.SetCookiesPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;

public class PreLoginManagerFragment$$PresentersBinder extends moxy.PresenterBinder<PreLoginManagerFragment> {

    public class SetCookiesPresenterBinder extends moxy.presenter.PresenterField<PreLoginManagerFragment> {

        public SetCookiesPresenterBinder() {
            // The first argument matches the name of the fragment field that bind assigns, so both
            // must change together if the field is renamed.
            super("setCookiesPresenter", null, SetCookiesPresenter.class);
        }

        @Override
        public void bind(PreLoginManagerFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter of this same
            // binder, which always returns a SetCookiesPresenter.
            target.setCookiesPresenter = (SetCookiesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreLoginManagerFragment target) {
            return new SetCookiesPresenter();
        }
    }

    public class LoginWorkflowPresenterBinder extends moxy.presenter.PresenterField<PreLoginManagerFragment> {

        public LoginWorkflowPresenterBinder() {
            super("loginWorkflowPresenter", null, LoginWorkflowPresenter.class);
        }

        @Override
        public void bind(PreLoginManagerFragment target, MvpPresenter presenter) {
            target.loginWorkflowPresenter = (LoginWorkflowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreLoginManagerFragment target) {
            return new LoginWorkflowPresenter();
        }
    }

    public class ProductsPresenterBinder extends moxy.presenter.PresenterField<PreLoginManagerFragment> {

        public ProductsPresenterBinder() {
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(PreLoginManagerFragment target, MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreLoginManagerFragment target) {
            return new ProductsPresenter();
        }
    }

    @Override
    public List<moxy.presenter.PresenterField<? super PreLoginManagerFragment>> getPresenterFields() {
        // The capacity covers only the three own fields; the list grows when the base-class fields
        // are appended below.
        List<moxy.presenter.PresenterField<? super PreLoginManagerFragment>> presenters = new ArrayList<>(3);

        presenters.add(new SetCookiesPresenterBinder());
        presenters.add(new LoginWorkflowPresenterBinder());
        presenters.add(new ProductsPresenterBinder());

        // Appending after the own fields keeps this class's presenters ahead of those inherited
        // from BaseFragment in the returned order.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }
}
