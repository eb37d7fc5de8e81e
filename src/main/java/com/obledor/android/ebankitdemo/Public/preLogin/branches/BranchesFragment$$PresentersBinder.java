/*
 * Tells Moxy how to fill the presenter fields of a BranchesFragment. getPresenterFields returns
 * the fragment's own field first, then every field that BaseFragment$$PresentersBinder reports.
 * The inner field, registered under the name branchesPresenter, creates a new BranchesPresenter in
 * providePresenter, and bind stores the presenter it is given into the fragment.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.branches;

import com.obledor.android.core.features.presenters.branches.BranchesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BranchesFragment$$PresentersBinder extends PresenterBinder<BranchesFragment> {
    @Override
    public List<PresenterField<? super BranchesFragment>> getPresenterFields() {
        // The starting capacity of one covers only the local field; addAll grows the list for the
        // base-class fields.
        List<PresenterField<? super BranchesFragment>> list = new ArrayList<>(1);
        list.add(new BranchesPresenterBinder());
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }


    /**
     * Binder for com.obledor.android.ebankitdemo.Public.preLogin.branches.BranchesFragment#branchesPresenter
     */
    public class BranchesPresenterBinder extends PresenterField<BranchesFragment> {
        public BranchesPresenterBinder() {
            super("branchesPresenter", null, BranchesPresenter.class);
        }

        @Override
        public void bind(BranchesFragment target, MvpPresenter presenter) {
            target.branchesPresenter = (BranchesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BranchesFragment target) {
            return new BranchesPresenter();
        }
    }
}
