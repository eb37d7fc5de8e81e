/*
 * Supplies the presenter fields of ExchangeRatesFragment: one entry for the currencies presenter,
 * one for the exchanges presenter, then every entry reported by the base fragment's binder. Each
 * entry makes a new presenter in providePresenter and writes the presenter it receives into the
 * matching fragment field in bind.
 */
package com.obledor.android.ebankitdemo.Private.exchange;

import com.obledor.android.core.features.presenters.currencies.CurrenciesPresenter;
import com.obledor.android.core.features.presenters.exchanges.ExchangesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ExchangeRatesFragment$$PresentersBinder extends PresenterBinder<ExchangeRatesFragment> {

    @Override
    public List<PresenterField<? super ExchangeRatesFragment>> getPresenterFields() {
        // The capacity of 2 covers only this class's own entries, and the list grows when the base
        // entries are added.
        List<PresenterField<? super ExchangeRatesFragment>> presenters = new ArrayList<>(2);
        presenters.add(new CurrenciesPresenterBinder());
        presenters.add(new ExchangesPresenterBinder());
        // The base fragment's entries go after the two local ones, so the fragment's own
        // presenters come first in the returned list.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class CurrenciesPresenterBinder extends PresenterField<ExchangeRatesFragment> {

        public CurrenciesPresenterBinder() {
            super("currenciesPresenter", null, CurrenciesPresenter.class);
        }

        @Override
        public void bind(ExchangeRatesFragment target, MvpPresenter presenter) {
            // The cast expects this entry to receive a presenter of the class given to its
            // constructor.
            target.currenciesPresenter = (CurrenciesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExchangeRatesFragment target) {
            return new CurrenciesPresenter<>();
        }
    }

    public class ExchangesPresenterBinder extends PresenterField<ExchangeRatesFragment> {

        public ExchangesPresenterBinder() {
            super("exchangesPresenter", null, ExchangesPresenter.class);
        }

        @Override
        public void bind(ExchangeRatesFragment target, MvpPresenter presenter) {
            // Writes straight into the package-private field, which is why the field in the
            // fragment has no private modifier.
            target.exchangesPresenter = (ExchangesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExchangeRatesFragment target) {
            return new ExchangesPresenter<>();
        }
    }

}
