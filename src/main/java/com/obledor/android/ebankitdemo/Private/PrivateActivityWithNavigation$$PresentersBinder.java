/*
 * Moxy's presenter binder for PrivateActivityWithNavigation: getPresenterFields reports a single
 * field, and that field's binder both builds a LogoutPresenter and writes it into the activity's
 * package-private logoutPresenter field.
 */
package com.obledor.android.ebankitdemo.Private;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PrivateActivityWithNavigation$$PresentersBinder extends PresenterBinder<PrivateActivityWithNavigation> {

    @Override
    public List<PresenterField<? super PrivateActivityWithNavigation>> getPresenterFields() {
        // The initial capacity of 1 matches the single presenter field reported here.
        List<PresenterField<? super PrivateActivityWithNavigation>> presenters = new ArrayList<>(1);
        presenters.add(new LogoutPresenterBinder());
        return presenters;
    }

    public class LogoutPresenterBinder extends PresenterField<PrivateActivityWithNavigation> {
        public LogoutPresenterBinder() {
            // Passes the field name as the tag, a null id and LogoutPresenter as the presenter
            // class.
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(PrivateActivityWithNavigation target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns a LogoutPresenter; the target field
            // must stay non-private for this same-package write.
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivityWithNavigation target) {
            // Builds a fresh presenter with no input taken from the target activity.
            return new LogoutPresenter();
        }
    }
}
