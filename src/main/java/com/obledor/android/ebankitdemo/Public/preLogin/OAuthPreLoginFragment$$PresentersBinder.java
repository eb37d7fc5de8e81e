/*
 * Tells the presenter library how to fill OAuthPreLoginFragment's presenter fields.
 * getPresenterFields returns one entry for the fragment's own preLoginWidgetsPresenter field,
 * followed by every entry BaseFragment's binder reports. Each entry creates a fresh
 * PreLoginWidgetsPresenter and assigns it to the field.
 */
package com.obledor.android.ebankitdemo.Public.preLogin;

import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OAuthPreLoginFragment$$PresentersBinder extends PresenterBinder<OAuthPreLoginFragment> {
    public OAuthPreLoginFragment$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<? super OAuthPreLoginFragment>> getPresenterFields() {
        ArrayList list = new ArrayList(1);
        list.add(new OAuthPreLoginFragment$$PresentersBinder.PreLoginWidgetsPresenterBinder());
        // Inherited presenter fields are appended after this fragment's own entry, so base-class
        // presenters are bound as well.
        list.addAll((new BaseFragment$$PresentersBinder()).getPresenterFields());
        return list;
    }

    public class PreLoginWidgetsPresenterBinder extends PresenterField<OAuthPreLoginFragment> {
        public PreLoginWidgetsPresenterBinder() {
            // The null tag passes no explicit tag to PresenterField for this presenter.
            super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(OAuthPreLoginFragment fragment, MvpPresenter presenter) {
            // The cast holds because providePresenter below only creates PreLoginWidgetsPresenter
            // instances.
            fragment.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OAuthPreLoginFragment fragment) {
            return new PreLoginWidgetsPresenter();
        }
    }
}
