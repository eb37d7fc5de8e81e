/*
 * Tells the Moxy framework which presenter the registration security-questions fragment holds, how
 * to create it and how to put it into the fragment. getPresenterFields lists this fragment's own
 * presenter field first, then every field that the BaseFragment binder reports, so presenters
 * declared higher up are bound as well. The inner field object builds a new
 * SecurityQuestionsNoCredentialsPresenter on request and writes the presenter Moxy hands back into
 * the fragment's package-visible field.
 */
package com.obledor.android.ebankitdemo.Public.login.loginWorkflow;

import com.obledor.android.core.features.presenters.passwordRecovery.defineQuestions.SecurityQuestionsNoCredentialsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RegistrationSecurityQuestionsWorkflowFragment$$PresentersBinder extends PresenterBinder<RegistrationSecurityQuestionsWorkflowFragment> {
    @Override
    public List<PresenterField<? super RegistrationSecurityQuestionsWorkflowFragment>> getPresenterFields() {
        List<PresenterField<? super RegistrationSecurityQuestionsWorkflowFragment>> list = new ArrayList<PresenterField<? super RegistrationSecurityQuestionsWorkflowFragment>>(1);
        list.add(new SecurityQuestionsNoCredentialsPresenterBinder());
        // Base-class fields are appended after this fragment's own field, so the list can grow
        // past the initial capacity of one.
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }


    public class SecurityQuestionsNoCredentialsPresenterBinder extends PresenterField<RegistrationSecurityQuestionsWorkflowFragment> {
        public SecurityQuestionsNoCredentialsPresenterBinder() {
            super("securityQuestionsNoCredentialsPresenter", null, SecurityQuestionsNoCredentialsPresenter.class);
        }

        @Override
        public void bind(RegistrationSecurityQuestionsWorkflowFragment target, MvpPresenter presenter) {
            // This writes the field directly, so the fragment's presenter field must stay
            // non-private and in this package.
            target.securityQuestionsNoCredentialsPresenter = (SecurityQuestionsNoCredentialsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RegistrationSecurityQuestionsWorkflowFragment target) {
            // A new presenter is built on each call, and nothing is read from the target.
            return new SecurityQuestionsNoCredentialsPresenter();
        }
    }


}
