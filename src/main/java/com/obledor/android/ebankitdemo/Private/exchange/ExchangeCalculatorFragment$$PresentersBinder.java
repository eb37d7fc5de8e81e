/*
 * Connects the Moxy presenter framework to the two presenter fields of ExchangeCalculatorFragment.
 * getPresenterFields returns one PresenterField per field, followed by the fields reported by the
 * BaseFragment binder. For each field, providePresenter creates the presenter and bind writes it
 * into the fragment's package-private field.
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

public class ExchangeCalculatorFragment$$PresentersBinder extends PresenterBinder<ExchangeCalculatorFragment> {

    @Override
    public List<PresenterField<? super ExchangeCalculatorFragment>> getPresenterFields() {
        // The capacity of 2 covers only this class's own fields; addAll grows the list for the
        // base-class fields.
        List<PresenterField<? super ExchangeCalculatorFragment>> presenters = new ArrayList<PresenterField<? super ExchangeCalculatorFragment>>(2);

        presenters.add( new CurrenciesPresenterBinder());
        presenters.add( new ExchangesPresenterBinder());
        // Appending the BaseFragment binder's fields means presenters declared on the superclass
        // are bound as well, after this class's two.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        
        return presenters;
    }


     public class CurrenciesPresenterBinder extends PresenterField<ExchangeCalculatorFragment> {
        public CurrenciesPresenterBinder() {
            // Registers the field under the tag "currenciesPresenter" with CurrenciesPresenter as
            // its presenter class.
            super("currenciesPresenter", null, CurrenciesPresenter.class);
        }

        @Override
        public void bind(ExchangeCalculatorFragment target, MvpPresenter presenter) {
            // The cast expects a CurrenciesPresenter, as created by providePresenter below; any
            // other presenter type throws ClassCastException.
            target.currenciesPresenter = (CurrenciesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExchangeCalculatorFragment target) {
            // A new presenter is created on each call, and the target is not consulted.
            return new CurrenciesPresenter();
        }
    }

     public class ExchangesPresenterBinder extends PresenterField<ExchangeCalculatorFragment> {
        public ExchangesPresenterBinder() {
            // Registers the field under the tag "exchangesPresenter" with ExchangesPresenter as
            // its presenter class.
            super("exchangesPresenter", null, ExchangesPresenter.class);
        }

        @Override
        public void bind(ExchangeCalculatorFragment target, MvpPresenter presenter) {
            target.exchangesPresenter = (ExchangesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExchangeCalculatorFragment target) {
            return new ExchangesPresenter();
        }
    }
}
