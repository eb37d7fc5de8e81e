/*
 * Tells the Moxy presenter library how to create the consentsPresenter field of
 * ConsentsManagerFragment and how to fill it in. getPresenterFields returns this fragment's field
 * and then adds the fields declared for BaseFragment, so the presenters of both classes are set
 * up.
 */
package com.obledor.android.ebankitdemo.Private.consentsManagement;

import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ConsentsManagerFragment$$PresentersBinder extends PresenterBinder<ConsentsManagerFragment> {

    @Override
    public List<PresenterField<? super ConsentsManagerFragment>> getPresenterFields() {
        // The list is sized for this class's single field and then grows as the BaseFragment
        // fields are added.
        List<PresenterField<? super ConsentsManagerFragment>> presenters = new ArrayList<>(1);
        presenters.add(new ConsentsManagerFragment$$PresentersBinder.ConsentsPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ConsentsPresenterBinder extends PresenterField<ConsentsManagerFragment> {
        public ConsentsPresenterBinder() {
            // The name passed to the parent matches the field name in ConsentsManagerFragment. The
            // class tells the library which presenter type this field holds.
            super("consentsPresenter", null, ConsentsPresenter.class);
        }

        @Override
        public void bind(ConsentsManagerFragment target, MvpPresenter presenter) {
            // Writes straight to the field, so the field in ConsentsManagerFragment must not be
            // private.
            target.consentsPresenter = (ConsentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ConsentsManagerFragment target) {
            // Each call makes a new ConsentsPresenter with no arguments.
            return new ConsentsPresenter();
        }
    }
}
