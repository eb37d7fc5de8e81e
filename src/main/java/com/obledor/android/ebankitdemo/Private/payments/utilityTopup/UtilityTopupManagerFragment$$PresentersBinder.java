/*
 * Tells the Moxy library how to create and inject this fragment's presenters. One field entry
 * builds a new UtilityTopupPresenter and stores it in the fragment's utilityTopupPresenter field.
 * The returned list also carries the base transaction manager binder's entries, so inherited
 * presenter fields are bound too.
 */
package com.obledor.android.ebankitdemo.Private.payments.utilityTopup;

import com.obledor.android.core.features.presenters.payments.utilityTopup.UtilityTopupPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class UtilityTopupManagerFragment$$PresentersBinder extends PresenterBinder<UtilityTopupManagerFragment> {
    public class UtilityTopupPresenterBinder extends PresenterField<UtilityTopupManagerFragment> {
        public UtilityTopupPresenterBinder() {
            super("utilityTopupPresenter", null, UtilityTopupPresenter.class);
        }

        @Override
        public void bind(UtilityTopupManagerFragment target, MvpPresenter presenter) {
            // Unchecked cast: it relies on Moxy passing back the presenter that providePresenter
            // created for this field.
            target.utilityTopupPresenter = (UtilityTopupPresenter<UtilityTopupManagerFragment>) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(UtilityTopupManagerFragment delegated) {
            return new UtilityTopupPresenter();
        }
    }

    @Override
    public List<PresenterField<? super UtilityTopupManagerFragment>> getPresenterFields() {
        List<PresenterField<? super UtilityTopupManagerFragment>> presenters = new ArrayList<>(1);
        presenters.add(new UtilityTopupPresenterBinder());
        // This fragment's own entry comes first, then the parent binder's entries, so the initial
        // capacity of 1 only covers the first add.
        presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }
}
