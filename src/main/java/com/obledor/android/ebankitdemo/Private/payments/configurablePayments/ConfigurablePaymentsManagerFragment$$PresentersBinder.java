/*
 * Tells the Moxy library which presenter field the configurable payments manager fragment has and
 * how to fill it. Its own entry creates a new ConfigurablePaymentsPresenter and assigns it to the
 * fragment's field, and the entries of the base transaction manager fragment's binder follow it.
 */
package com.obledor.android.ebankitdemo.Private.payments.configurablePayments;

import com.obledor.android.core.features.presenters.payments.configurablePayments.ConfigurablePaymentsPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ConfigurablePaymentsManagerFragment$$PresentersBinder extends PresenterBinder<ConfigurablePaymentsManagerFragment> {

    public class ConfigurablePaymentsPresenterBinder extends PresenterField<ConfigurablePaymentsManagerFragment> {

        public ConfigurablePaymentsPresenterBinder() {
            // Identifies the field by its name and gives no custom presenter id.
            super("configurablePaymentsPresenter", null, ConfigurablePaymentsPresenter.class);
        }

        @Override
        public void bind(ConfigurablePaymentsManagerFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing back the presenter that providePresenter created for
            // this field.
            target.configurablePaymentsPresenter = (ConfigurablePaymentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ConfigurablePaymentsManagerFragment target) {
            // Builds a new presenter on every call, with the type argument left to inference.
            return new ConfigurablePaymentsPresenter<>();
        }
    }

    @Override
    public List<PresenterField<? super ConfigurablePaymentsManagerFragment>> getPresenterFields() {
        ArrayList<PresenterField<? super ConfigurablePaymentsManagerFragment>> arrayList = new ArrayList<>(1);
        arrayList.add(new ConfigurablePaymentsPresenterBinder());
        // This class's own entry comes first and the base class's entries are appended, so the
        // inherited presenters are bound as well. The initial capacity of 1 covers only the own
        // entry, and the list grows for the rest.
        arrayList.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return arrayList;
    }

}
