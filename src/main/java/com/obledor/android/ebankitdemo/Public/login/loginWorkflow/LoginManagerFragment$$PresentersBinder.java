/*
 * Lets Moxy fill LoginManagerFragment's two presenter fields. Each nested PresenterField names its
 * target field, creates a new presenter when asked, and assigns it to the fragment by cast.
 * getPresenterFields returns these two first, then every field reported by BaseFragment's binder,
 * so presenters declared in the superclass are bound as well.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow;

import com.obledor.android.core.features.presenters.loginWorkflow.LoginWorkflowPresenter;
import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoginManagerFragment$$PresentersBinder extends PresenterBinder<LoginManagerFragment> {

    @Override
    public List<PresenterField<? super LoginManagerFragment>> getPresenterFields() {
        // The capacity of 2 is only a starting size; the list grows when the base fields are
        // appended.
        List<PresenterField<? super LoginManagerFragment>> list = new ArrayList<>(2);
        list.add(new LoginWorkflowPresenterBinder());
        list.add(new ProductsPresenterBinder());
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class LoginWorkflowPresenterBinder extends PresenterField<LoginManagerFragment> {

        public LoginWorkflowPresenterBinder() {
            // Passes the field name as a string, a null second argument and the presenter class to
            // the base descriptor.
            super("loginWorkflowPresenter", null, LoginWorkflowPresenter.class);
        }

        @Override
        public void bind(LoginManagerFragment target, MvpPresenter presenter) {
            // providePresenter below returns a LoginWorkflowPresenter, which matches this cast.
            target.loginWorkflowPresenter = (LoginWorkflowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginManagerFragment delegated) {
            // Creates a fresh presenter on each call; the fragment argument is not used.
            return new LoginWorkflowPresenter<>();
        }
    }

    public class ProductsPresenterBinder extends PresenterField<LoginManagerFragment> {

        public ProductsPresenterBinder() {
            // Same pattern as the binder above, for the products presenter field.
            super("productsPresenter", null, ProductsPresenter.class);
        }

        @Override
        public void bind(LoginManagerFragment target, MvpPresenter presenter) {
            target.productsPresenter = (ProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginManagerFragment delegated) {
            return new ProductsPresenter<>();
        }
    }
}
