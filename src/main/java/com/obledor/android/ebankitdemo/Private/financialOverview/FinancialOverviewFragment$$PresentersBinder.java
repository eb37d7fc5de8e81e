/*
 * Tells Moxy which presenter fields FinancialOverviewFragment has. There is one entry for its
 * ValteTecPresenter, followed by every field the base fragment's binder reports. The presenter is
 * created through providePresenter and handed back to the fragment through bind.
 */
package com.obledor.android.ebankitdemo.Private.financialOverview;

import com.obledor.android.core.features.presenters.valteTec.ValteTecPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FinancialOverviewFragment$$PresentersBinder extends PresenterBinder<FinancialOverviewFragment> {

    @Override
    public List<PresenterField<? super FinancialOverviewFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; addAll grows the list when the base
        // fragment's fields are appended.
        List<PresenterField<? super FinancialOverviewFragment>> presenters = new ArrayList<>(1);

        presenters.add(new ValteTecPresenterBinder());

        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ValteTecPresenterBinder extends PresenterField<FinancialOverviewFragment> {

        public ValteTecPresenterBinder() {
            // The tag "valteTecPresenter" and the ValteTecPresenter class identify this field to
            // Moxy.
            super("valteTecPresenter", null, ValteTecPresenter.class);
        }

        @Override
        public void bind(FinancialOverviewFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field always returns a
            // ValteTecPresenter.
            target.valteTecPresenter = (ValteTecPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FinancialOverviewFragment target) {
            return new ValteTecPresenter();
        }

    }
}
