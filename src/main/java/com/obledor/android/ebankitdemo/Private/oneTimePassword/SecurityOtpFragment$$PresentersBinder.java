/*
 * Tells Moxy which presenter fields SecurityOtpFragment has and how to fill them. Its own
 * ManageDefaultOtpPresenter entry comes first, followed by every entry the base fragment's binder
 * reports. For that field, each call to providePresenter creates a new presenter, and bind writes
 * it into the fragment's manageDefaultOtpPresenter.
 */
package com.obledor.android.ebankitdemo.Private.oneTimePassword;

import com.obledor.android.core.features.presenters.manageOtp.ManageDefaultOtpPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SecurityOtpFragment$$PresentersBinder extends PresenterBinder<SecurityOtpFragment> {

    @Override
    public List<PresenterField<? super SecurityOtpFragment>> getPresenterFields() {
        List<PresenterField<? super SecurityOtpFragment>> fields =
                new ArrayList<>(1);
        fields.add(new ManageDefaultOtpPresenterBinder());

        // Appending the BaseFragment entries lets presenters declared in the base class be bound
        // as well.
        fields.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return fields;
    }

    public class ManageDefaultOtpPresenterBinder extends PresenterField<SecurityOtpFragment> {
        public ManageDefaultOtpPresenterBinder() {
            super(
                    "manageDefaultOtpPresenter",
                    null,
                    ManageDefaultOtpPresenter.class
            );
        }

        @Override
        public void bind(SecurityOtpFragment target, MvpPresenter presenter) {
            // Works because the field is package-private and this class shares its package.
            target.manageDefaultOtpPresenter = (ManageDefaultOtpPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SecurityOtpFragment target) {
            return new ManageDefaultOtpPresenter<>();
        }
    }

}
