/*
 * Moxy presenter binder for SessionActivity. getPresenterFields puts this class's own
 * LogoutPresenterBinder first and then appends every field from PrivateActivityWithNavigation's
 * binder, so subclasses chaining to this binder also get the parent's fields. The entry creates a
 * new LogoutPresenter on request. bind casts the given presenter and stores it in the activity's
 * package-visible logoutPresenter field.
 */
package com.obledor.android.ebankitdemo;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.ebankitdemo.Private.PrivateActivityWithNavigation$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SessionActivity$$PresentersBinder extends PresenterBinder<SessionActivity> {
    @Override
    public List<PresenterField<? super SessionActivity>> getPresenterFields() {
        List<PresenterField<? super SessionActivity>> list = new ArrayList<>(1);
        list.add(new LogoutPresenterBinder());
        list.addAll(new PrivateActivityWithNavigation$$PresentersBinder().getPresenterFields());//add superclass presenters
        return list;
    }

    public class LogoutPresenterBinder extends PresenterField<SessionActivity> {
        public LogoutPresenterBinder() {
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(SessionActivity target, MvpPresenter presenter) {
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SessionActivity target) {
            return new LogoutPresenter();
        }
    }
}
