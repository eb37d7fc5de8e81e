/*
 * Tells the Moxy library which presenter fields LoginAuthenticationFragment has.
 * getPresenterFields lists the contentPresenter binder first and then appends whatever the base
 * fragment's binder reports. Moxy asks the binder for a fresh ContentPresenter through
 * providePresenter, and bind stores it in the fragment's package-visible field.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow.authentication;

import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoginAuthenticationFragment$$PresentersBinder extends PresenterBinder<LoginAuthenticationFragment> {


    public LoginAuthenticationFragment$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super LoginAuthenticationFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; addAll below grows the list to hold the base
        // fragment's fields.
        List<PresenterField<? super LoginAuthenticationFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ContentPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ContentPresenterBinder extends PresenterField<LoginAuthenticationFragment> {
        public ContentPresenterBinder() {
            super("contentPresenter", null, ContentPresenter.class);
        }

        @Override
        public void bind(LoginAuthenticationFragment target, MvpPresenter presenter) {
            // The cast holds for presenters built by providePresenter below, which always creates
            // a ContentPresenter.
            target.contentPresenter = (ContentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginAuthenticationFragment target) {
            return new ContentPresenter();
        }
    }
}
