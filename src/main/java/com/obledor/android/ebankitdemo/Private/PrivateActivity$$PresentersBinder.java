/*
 * Moxy presenter binder for PrivateActivity. getPresenterFields puts this class's own
 * CurrenciesPresenterBinder first and then appends every field from SessionActivity's binder,
 * which appends its own parent's in turn, so one list covers the whole class chain. The field
 * entry creates a new CurrenciesPresenter when asked. bind casts the presenter it receives and
 * stores it in the activity's package-visible currenciesPresenter field.
 */
package com.obledor.android.ebankitdemo.Private;

import com.obledor.android.core.features.presenters.currencies.CurrenciesPresenter;
import com.obledor.android.ebankitdemo.SessionActivity$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PrivateActivity$$PresentersBinder extends PresenterBinder<PrivateActivity> {
    @Override
    public List<PresenterField<? super PrivateActivity>> getPresenterFields() {
        List<PresenterField<? super PrivateActivity>> list = new ArrayList<>(1);
        list.add(new CurrenciesPresenterBinder());
        list.addAll(new SessionActivity$$PresentersBinder().getPresenterFields());//add superclass presenters
        return list;
    }

    public class CurrenciesPresenterBinder extends PresenterField<PrivateActivity> {
        public CurrenciesPresenterBinder() {
            super("currenciesPresenter", null, CurrenciesPresenter.class);
        }

        @Override
        public void bind(PrivateActivity target, MvpPresenter presenter) {
            target.currenciesPresenter = (CurrenciesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivity target) {
            return new CurrenciesPresenter();
        }
    }
}
