/*
 * Tells the Moxy library how to create and inject the presenters of
 * OnBoardingStepOTPValidationFragment. getPresenterFields lists the fragment's ResendOtpPresenter
 * field first, then appends every field described by the BaseFragment binder, so the base-class
 * presenters are bound too. When asked, the inner binder creates a new ResendOtpPresenter and
 * writes it straight into the fragment's field.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import com.obledor.android.core.features.presenters.onBoarding.ResendOtpPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OnBoardingStepOTPValidationFragment$$PresentersBinder extends PresenterBinder<OnBoardingStepOTPValidationFragment> {

    @Override
    public List<PresenterField<? super OnBoardingStepOTPValidationFragment>> getPresenterFields() {
        // Capacity 1 is only the starting size; addAll grows the list for the base fields.
        ArrayList<PresenterField<? super OnBoardingStepOTPValidationFragment>> presenters = new ArrayList(1);
        presenters.add(new ResendOtpPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ResendOtpPresenterBinder extends PresenterField<OnBoardingStepOTPValidationFragment> {
        public ResendOtpPresenterBinder() {
            // Registered under the tag "resendOtpPresenter" for the ResendOtpPresenter class, with
            // null as the second argument.
            super("resendOtpPresenter", null, ResendOtpPresenter.class);
        }

        @Override
        public void bind(OnBoardingStepOTPValidationFragment view, MvpPresenter presenter) {
            // Direct assignment works because the fragment's field is package-private and this
            // class is in the same package.
            view.resendOtpPresenter = (ResendOtpPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnBoardingStepOTPValidationFragment view) {
            return new ResendOtpPresenter();
        }
    }
}
