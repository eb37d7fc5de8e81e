/*
 * Tells Moxy which presenter fields LoanAccountsPaymentPlanFragment has: its own payment plan
 * presenter, followed by every field the BaseFragment binder reports. Moxy calls providePresenter
 * to create the presenter and bind to assign it to the fragment.
 */
package com.obledor.android.ebankitdemo.Private.loanAccounts;

import com.obledor.android.core.features.presenters.loansPaymentsPlan.LoansPaymentsPlanPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoanAccountsPaymentPlanFragment$$PresentersBinder extends PresenterBinder<LoanAccountsPaymentPlanFragment> {
    @Override
    public List<PresenterField<? super LoanAccountsPaymentPlanFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size. The list grows when the base class fields are
        // appended.
        List<PresenterField<? super LoanAccountsPaymentPlanFragment>> presenters = new ArrayList<>(1);
        presenters.add(new LoansPaymentsPlanPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }


    public class LoansPaymentsPlanPresenterBinder extends PresenterField<LoanAccountsPaymentPlanFragment> {

        public LoansPaymentsPlanPresenterBinder() {
            // The string matches the name of the target field this binder assigns.
            super("loansPaymentsPlanPresenter", null, LoansPaymentsPlanPresenter.class);
        }

        @Override
        public void bind(LoanAccountsPaymentPlanFragment target, MvpPresenter presenter) {
            // Writes the fragment's field directly, so that field cannot be private.
            target.loansPaymentsPlanPresenter = (LoansPaymentsPlanPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoanAccountsPaymentPlanFragment target) {
            // The target is not used. Each call returns a new presenter with no arguments.
            return new LoansPaymentsPlanPresenter();
        }
    }
}
