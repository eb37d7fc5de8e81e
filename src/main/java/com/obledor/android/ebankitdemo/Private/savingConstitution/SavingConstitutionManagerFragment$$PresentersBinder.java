/*
 * Tells the Moxy presenter machinery which presenter fields the saving-constitution fragment owns
 * and how to fill them. One field descriptor creates a SavingConstitutionPresenter and assigns it
 * to the fragment's field. getPresenterFields returns that descriptor followed by those of the
 * base transaction manager fragment, so inherited presenters are bound as well.
 */
package com.obledor.android.ebankitdemo.Private.savingConstitution;

import com.obledor.android.core.features.presenters.savingConstitution.SavingConstitutionPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SavingConstitutionManagerFragment$$PresentersBinder extends PresenterBinder<SavingConstitutionManagerFragment> {

    public class SavingConstitutionPresenterBinder extends PresenterField<SavingConstitutionManagerFragment> {
        public SavingConstitutionPresenterBinder() {
            super("savingConstitutionPresenter", null, SavingConstitutionPresenter.class);
        }

        @Override
        public void bind(SavingConstitutionManagerFragment target, MvpPresenter presenter) {
            target.savingConstitutionPresenter = (SavingConstitutionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SavingConstitutionManagerFragment target) {
            // Returns a new instance on each call.
            return new SavingConstitutionPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SavingConstitutionManagerFragment>> getPresenterFields() {
        List<PresenterField<? super SavingConstitutionManagerFragment>> presenters = new ArrayList(1);
        presenters.add(new SavingConstitutionPresenterBinder());
        // The base class's fields are appended after this class's own, so the list covers the
        // whole hierarchy. The initial capacity of 1 only sizes the first allocation, and the list
        // grows to hold the added base fields.
        presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }
}
