/*
 * Tells the Moxy MVP library how to supply NavigationDrawerFragment's one presenter field.
 * getPresenterFields lists a single LogoutPresenterBinder. The library asks that binder for a new
 * LogoutPresenter through providePresenter, then hands the presenter to bind, which stores it in
 * the fragment's package-visible logoutPresenter field.
 */
package com.obledor.android.ebankitdemo.Private.navigationDrawer;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class NavigationDrawerFragment$$PresentersBinder extends PresenterBinder<NavigationDrawerFragment> {

    public NavigationDrawerFragment$$PresentersBinder() {
        super();
    }

    public class LogoutPresenterBinder extends PresenterField<NavigationDrawerFragment> {
        public LogoutPresenterBinder() {
            // Passes the field name as the tag, null as the second argument, and the presenter
            // class the library creates for this field.
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(NavigationDrawerFragment target, MvpPresenter presenter) {
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NavigationDrawerFragment target) {
            return new LogoutPresenter();
        }
    }

    @Override
    public List<PresenterField<? super NavigationDrawerFragment>> getPresenterFields() {
        List<PresenterField<? super NavigationDrawerFragment>> presenters = new ArrayList<>(1);
        presenters.add(new LogoutPresenterBinder());
        return presenters;
    }
}
