/*
 * Tells Moxy which presenters to inject into UtilityPaymentsManagerFragment. Its
 * utilityPaymentsPresenter comes first, then all fields from the BaseTransactionManagerFragment
 * binder, so the fragment also gets the presenters its base transaction screen declares. The
 * nested field binder makes a new UtilityPaymentsPresenter on demand and assigns it by cast to the
 * fragment's field.
 */
package com.obledor.android.ebankitdemo.Private.payments.utilityPayments;

import com.obledor.android.core.features.presenters.payments.utilityPayments.UtilityPaymentsPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class UtilityPaymentsManagerFragment$$PresentersBinder extends PresenterBinder<UtilityPaymentsManagerFragment> {

    @Override
    public List<PresenterField<? super UtilityPaymentsManagerFragment>> getPresenterFields() {
        // The capacity of 1 only sizes the list at the start; addAll below grows it as needed.
        List presenters = new ArrayList<PresenterField<? super UtilityPaymentsManagerFragment>>(1);

        presenters.add(new UtilityPaymentsPresenterBinder());

        presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());

        return presenters;

    }

    public class UtilityPaymentsPresenterBinder extends PresenterField<UtilityPaymentsManagerFragment> {

        public UtilityPaymentsPresenterBinder() {
            super("utilityPaymentsPresenter", null, UtilityPaymentsPresenter.class);
        }

        @Override
        public void bind(UtilityPaymentsManagerFragment target, MvpPresenter presenter) {
            // The cast assumes Moxy hands back the UtilityPaymentsPresenter made by
            // providePresenter.
            target.utilityPaymentsPresenter = (UtilityPaymentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UtilityPaymentsManagerFragment target) {
            return new UtilityPaymentsPresenter<>();
        }

    }

}
