/*
 * Tells Moxy how to create and attach the presenters of BaseTransactionManagerFragment.
 * getPresenterFields returns one field descriptor per presenter. Each descriptor builds a new
 * presenter and writes it into the fragment's package-private field, and BaseFragment's
 * descriptors follow.
 */
package com.obledor.android.ebankitdemo.Private.transactions;

import com.obledor.android.core.features.presenters.manageOtp.OtpPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionLimitsValidationPresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BaseTransactionManagerFragment$$PresentersBinder extends PresenterBinder<BaseTransactionManagerFragment> {

    @Override
    public List<PresenterField<? super BaseTransactionManagerFragment>> getPresenterFields() {
        // The initial capacity covers the three local presenters; the list grows when the
        // BaseFragment descriptors are appended.
        List<PresenterField<? super BaseTransactionManagerFragment>> presenters = new ArrayList<>(3);
        presenters.add(new TransactionWorkflowPresenterBinder());
        presenters.add(new TransactionLimitsValidationPresenterBinder());
        presenters.add(new OtpPresenterBinder());
        // Appending BaseFragment's descriptors binds the presenters declared higher in the
        // hierarchy too, after the three declared here.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class TransactionWorkflowPresenterBinder extends PresenterField<BaseTransactionManagerFragment> {
        public TransactionWorkflowPresenterBinder() {
            // The arguments are the fragment field name, a null second argument and the presenter
            // class; the two binders below follow the same pattern.
            super("transactionWorkflowPresenter", null, TransactionWorkflowPresenter.class);
        }

        @Override
        public void bind(BaseTransactionManagerFragment target, MvpPresenter presenter) {
            // The cast checks the runtime type, so a presenter of another class would throw
            // ClassCastException here.
            target.transactionWorkflowPresenter = (TransactionWorkflowPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseTransactionManagerFragment target) {
            // Each call builds a fresh presenter and passes it no reference to the fragment.
            return new TransactionWorkflowPresenter<>();
        }
    }

    public class TransactionLimitsValidationPresenterBinder extends PresenterField<BaseTransactionManagerFragment> {
        public TransactionLimitsValidationPresenterBinder() {
            super("transactionLimitsValidationPresenter", null, TransactionLimitsValidationPresenter.class);
        }

        @Override
        public void bind(BaseTransactionManagerFragment target, MvpPresenter presenter) {
            // Assigns straight into the fragment field, which is why that field is
            // package-private.
            target.transactionLimitsValidationPresenter = (TransactionLimitsValidationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseTransactionManagerFragment target) {
            return new TransactionLimitsValidationPresenter<>();
        }
    }

    public class OtpPresenterBinder extends PresenterField<BaseTransactionManagerFragment> {
        public OtpPresenterBinder() {
            super("otpPresenter", null, OtpPresenter.class);
        }

        @Override
        public void bind(BaseTransactionManagerFragment target, MvpPresenter presenter) {
            // Fills the field that resendOtpToken later uses to fetch the user's OTP channels.
            target.otpPresenter = (OtpPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BaseTransactionManagerFragment target) {
            return new OtpPresenter<>();
        }
    }
}
