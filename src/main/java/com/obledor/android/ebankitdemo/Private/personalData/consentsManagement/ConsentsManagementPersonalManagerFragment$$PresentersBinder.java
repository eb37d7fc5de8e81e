/*
 * Tells Moxy how to inject the single UserConsentsPresenter field of
 * ConsentsManagementPersonalManagerFragment. It then appends the base fragment's presenter fields,
 * so inherited presenters are bound as well.
 */
package com.obledor.android.ebankitdemo.Private.personalData.consentsManagement;

import com.obledor.android.core.features.presenters.consents.UserConsentsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ConsentsManagementPersonalManagerFragment$$PresentersBinder extends PresenterBinder<ConsentsManagementPersonalManagerFragment> {

    
    @Override
    public List<PresenterField<? super ConsentsManagementPersonalManagerFragment>> getPresenterFields() {
        List<PresenterField<? super ConsentsManagementPersonalManagerFragment>> presenters = new ArrayList<>(1);
        
        presenters.add(new UserConsentsPresenterBinder());

        // These fields come after this class's own field, so the returned list also covers the
        // presenters the base fragment declares.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class UserConsentsPresenterBinder extends PresenterField<ConsentsManagementPersonalManagerFragment> {

        public UserConsentsPresenterBinder() {
            super("userConsentsPresenter", null, UserConsentsPresenter.class);
        }

        @Override
        public void bind(ConsentsManagementPersonalManagerFragment target, MvpPresenter presenter) {
            // Writing the field directly works because the binder sits in the fragment's package
            // and the field is package-private.
            target.userConsentsPresenter = (UserConsentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ConsentsManagementPersonalManagerFragment target) {
            // Returns a new presenter on every call, and the cast in bind relies on this exact
            // class.
            return new UserConsentsPresenter();
        }
    }
}
