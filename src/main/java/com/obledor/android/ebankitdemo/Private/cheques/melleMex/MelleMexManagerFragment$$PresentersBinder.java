/*
 * Tells Moxy which presenter fields MelleMexManagerFragment holds. The list has one entry for
 * melleMexPresenter, followed by every entry from the base transaction manager's binder, so the
 * parent's injected presenters are bound as well. Each entry creates a new MelleMexPresenter when
 * Moxy asks for one and assigns it to the fragment field.
 */
package com.obledor.android.ebankitdemo.Private.cheques.melleMex;

import com.obledor.android.core.features.presenters.cheques.melleMex.MelleMexPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MelleMexManagerFragment$$PresentersBinder extends PresenterBinder<MelleMexManagerFragment> {

    @Override
    public List<PresenterField<? super MelleMexManagerFragment>> getPresenterFields() {
        List<PresenterField<? super MelleMexManagerFragment>> presenters =
                new ArrayList<>(1);
        presenters.add(new MelleMexPresenterBinder());
        // Parent entries come after this class's own. The initial capacity of 1 only sizes the
        // backing array, and addAll grows it as needed.
        presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class MelleMexPresenterBinder
            extends PresenterField<MelleMexManagerFragment> {

        public MelleMexPresenterBinder() {
            // The field name must match the injected field melleMexPresenter; the null tag
            // leaves Moxy to use its default.
            super("melleMexPresenter", null, MelleMexPresenter.class);
        }

        @Override
        public void bind(MelleMexManagerFragment target, MvpPresenter presenter) {
            // This cast holds as long as Moxy hands back the presenter made by providePresenter
            // for this field.
            target.melleMexPresenter = (MelleMexPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MelleMexManagerFragment target) {
            return new MelleMexPresenter<>();
        }
    }

}
