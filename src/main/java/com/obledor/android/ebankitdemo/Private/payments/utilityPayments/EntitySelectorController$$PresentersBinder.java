/*
 * Tells Moxy which presenters to inject into EntitySelectorController. Its own
 * paymentsEntitiesPresenter comes first, then every field the BaseFragment binder reports, so the
 * fragment also gets the presenters its base class declares. The nested field binder creates a
 * fresh PaymentsEntitiesPresenter when one is needed and assigns it to the fragment's field.
 */
package com.obledor.android.ebankitdemo.Private.payments.utilityPayments;

import com.obledor.android.core.features.presenters.payments.PaymentsEntitiesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class EntitySelectorController$$PresentersBinder extends PresenterBinder<EntitySelectorController> {

    @Override
    public List<PresenterField<? super EntitySelectorController>> getPresenterFields() {
        List presenters = new ArrayList<PresenterField<? super EntitySelectorController>>(1);

        presenters.add(new PaymentsEntitiesPresenterBinder());

        // Appending the base binder's fields extends injection to the presenters BaseFragment
        // declares; without this line they would not be bound through this binder.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;

    }

    public class PaymentsEntitiesPresenterBinder extends PresenterField<EntitySelectorController> {

        public PaymentsEntitiesPresenterBinder() {
            super("paymentsEntitiesPresenter", null, PaymentsEntitiesPresenter.class);
        }

        @Override
        public void bind(EntitySelectorController target, MvpPresenter presenter) {
            // The cast assumes Moxy hands back the PaymentsEntitiesPresenter made by
            // providePresenter below.
            target.paymentsEntitiesPresenter = (PaymentsEntitiesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(EntitySelectorController target) {
            return new PaymentsEntitiesPresenter<>();
        }

    }

}
