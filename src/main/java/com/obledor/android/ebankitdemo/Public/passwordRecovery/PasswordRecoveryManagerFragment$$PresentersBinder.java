/*
 * Tells the Moxy MVP library how to create the two presenters that the password recovery manager
 * fragment uses and how to attach them to it. It also appends the bindings from the base
 * fragment's binder. Each nested binder passes its tag and presenter class to PresenterField,
 * builds a new presenter in providePresenter, and in bind casts the presenter it receives and
 * stores it in the fragment field of the same name.
 */
package com.obledor.android.ebankitdemo.Public.passwordRecovery;

import com.obledor.android.core.features.presenters.login.UserLoginQuestionsPresenter;
import com.obledor.android.core.features.presenters.passwordRecovery.recovery.PasswordRecoveryPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PasswordRecoveryManagerFragment$$PresentersBinder extends PresenterBinder<PasswordRecoveryManagerFragment> {

    @Override
    public List<PresenterField<? super PasswordRecoveryManagerFragment>> getPresenterFields() {
        // The capacity of 2 counts only this class's own binders; addAll grows the list for the
        // inherited ones, which come after them.
        List<PresenterField<? super PasswordRecoveryManagerFragment>> presenters = new ArrayList<>(2);
        presenters.add(new RecoveryPresenterBinder());
        presenters.add(new LoginQuestionsPresenterBinder());
        // Without the base fragment's fields, presenters injected on BaseFragment would not be
        // bound for this fragment.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;

    }

    public class RecoveryPresenterBinder extends PresenterField<PasswordRecoveryManagerFragment> {
        public RecoveryPresenterBinder() {
            super("recoveryPresenter", null, PasswordRecoveryPresenter.class);
        }

        @Override
        public void bind(PasswordRecoveryManagerFragment target, MvpPresenter presenter) {
            // The cast holds as long as Moxy passes the presenter built by providePresenter, whose
            // class is the one given to the constructor.
            target.recoveryPresenter = (PasswordRecoveryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PasswordRecoveryManagerFragment delegated) {
            return new PasswordRecoveryPresenter<>();
        }
    }

    public class LoginQuestionsPresenterBinder extends PresenterField<PasswordRecoveryManagerFragment> {
        public LoginQuestionsPresenterBinder() {
            super("loginQuestionsPresenter", null, UserLoginQuestionsPresenter.class);
        }

        @Override
        public void bind(PasswordRecoveryManagerFragment target, MvpPresenter presenter) {
            // Assigns the package-private field directly, which works only because this binder is
            // in the same package as the fragment.
            target.loginQuestionsPresenter = (UserLoginQuestionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PasswordRecoveryManagerFragment delegated) {
            return new UserLoginQuestionsPresenter<>();
        }
    }

}
