/*
 * Tells Moxy how to create and inject the presenters of LoanCalculationListScreenFragment. It
 * lists one entry for the fragment's own LoanProductsPresenter field, followed by every entry from
 * the base fragment's binder.
 */
package com.obledor.android.ebankitdemo.Private.loanCalculation;

import com.obledor.android.core.features.presenters.loanProducts.LoanProductsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoanCalculationListScreenFragment$$PresentersBinder extends PresenterBinder<LoanCalculationListScreenFragment> {
    @Override
    public List<PresenterField<? super LoanCalculationListScreenFragment>> getPresenterFields() {
        List<PresenterField<? super LoanCalculationListScreenFragment>> binds = new ArrayList<>(1);
        binds.add(new LoanProductsPresenterBinder());
        // The base binder's fields are appended so that presenters declared on BaseFragment are
        // injected too.
        binds.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return binds;
    }

    public class LoanProductsPresenterBinder extends PresenterField<LoanCalculationListScreenFragment> {

        public LoanProductsPresenterBinder() {
            // Uses the field name as the tag and passes a null presenter id.
            super("loanProductsPresenter", null, LoanProductsPresenter.class);
        }

        @Override
        public void bind(LoanCalculationListScreenFragment target, MvpPresenter presenter) {
            target.loanProductsPresenter = (LoanProductsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoanCalculationListScreenFragment target) {
            // Each call creates a fresh LoanProductsPresenter; bind then assigns the presenter
            // Moxy hands over to the fragment's package-visible field.
            return new LoanProductsPresenter<>();
        }
    }

}
