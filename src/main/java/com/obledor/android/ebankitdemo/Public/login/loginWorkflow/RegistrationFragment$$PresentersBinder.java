/*
 * Binds RegistrationFragment's presenter for Moxy. It lists the registration presenter field, then
 * the fields from BaseFragment's binder, and each field can create its presenter and assign it to
 * the fragment.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow;

import com.obledor.android.core.features.presenters.registration.RegistrationPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RegistrationFragment$$PresentersBinder extends PresenterBinder<RegistrationFragment> {

    public RegistrationFragment$$PresentersBinder() {
        super();
    }

    @Override
    public List<PresenterField<? super RegistrationFragment>> getPresenterFields() {
        List<PresenterField<? super RegistrationFragment>> list = new ArrayList<>(1);
        // The registration field comes first, and the base class fields are appended so presenters
        // declared in BaseFragment are bound too.
        list.add(new RegistrationPresenterBinder());
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    /**
     * Binder for presenter {@link RegistrationFragment#registrationPresenter}
     */

    public class RegistrationPresenterBinder extends PresenterField<RegistrationFragment> {
        public RegistrationPresenterBinder() {
            super("registrationPresenter", null, RegistrationPresenter.class);
        }

        @Override
        public void bind(RegistrationFragment target, MvpPresenter presenter) {
            // Assigns straight to the fragment's field, which therefore cannot be private.
            target.registrationPresenter = (RegistrationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RegistrationFragment target) {
            // Each call returns a new presenter instance.
            return new RegistrationPresenter<>();
        }
    }
}
