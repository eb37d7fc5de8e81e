/*
 * Connects the Moxy MVP library to IssuedChequesFragment by listing every presenter field the
 * fragment needs. The list holds this fragment's own issuedChequesPresenter entry first, followed
 * by all entries from the base fragment binder. For its entry, Moxy calls providePresenter to get
 * a new IssuedChequesPresenter and then bind to store it in the fragment's field.
 */
package com.obledor.android.ebankitdemo.Private.cheques;

import com.obledor.android.core.features.presenters.cheques.IssuedChequesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class IssuedChequesFragment$$PresentersBinder extends PresenterBinder<IssuedChequesFragment> {
    @Override
    public List<PresenterField<? super IssuedChequesFragment>> getPresenterFields() {
        List<PresenterField<? super IssuedChequesFragment>> presenters =
                new ArrayList<>(1);
        presenters.add(new IssuedChequesPresenterBinder());
        // Appending the base binder's fields means presenters declared in BaseFragment are created
        // and bound for this fragment as well.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }
    public class IssuedChequesPresenterBinder extends PresenterField<IssuedChequesFragment> {
        public IssuedChequesPresenterBinder() {
            // The tag names the fragment field the presenter is stored in, and the class tells
            // Moxy which presenter type to create.
            super("issuedChequesPresenter", null, IssuedChequesPresenter.class);
        }

        @Override
        public void bind(IssuedChequesFragment target, MvpPresenter presenter) {
            target.issuedChequesPresenter = (IssuedChequesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(IssuedChequesFragment target) {
            return new IssuedChequesPresenter();
        }
    }
}
