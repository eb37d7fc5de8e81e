/*
 * Connects the fragment's presenter field to Moxy using a DefineSecurityQuestionsPresenter that is
 * created new when needed. The inner class is named PresenterBinder and hides moxy.PresenterBinder
 * inside this file, so the outer class must use the fully qualified name. getPresenterFields lists
 * this descriptor first, then appends the base transaction manager's descriptors so their
 * presenters are bound too.
 */
package com.obledor.android.ebankitdemo.Private.settings.securityQuestions;

import com.obledor.android.core.features.presenters.defineSecurityQuestions.DefineSecurityQuestionsPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ChangeSecurityQuestionsManagerFragment$$PresentersBinder extends moxy.PresenterBinder<ChangeSecurityQuestionsManagerFragment> {
    public class PresenterBinder extends PresenterField<ChangeSecurityQuestionsManagerFragment> {
        public PresenterBinder() {
            super("presenter", null, DefineSecurityQuestionsPresenter.class);
        }

        @Override
        public void bind(ChangeSecurityQuestionsManagerFragment target, MvpPresenter presenter) {
            target.presenter = (DefineSecurityQuestionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeSecurityQuestionsManagerFragment target) {
            return new DefineSecurityQuestionsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super ChangeSecurityQuestionsManagerFragment>> getPresenterFields() {
        List<PresenterField<? super ChangeSecurityQuestionsManagerFragment>> list = new ArrayList(1);
        list.add(new PresenterBinder());
        list.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return list;
    }
}
