/*
 * Supplies Moxy with the presenter fields of QuickActionsFragment. The fragment's own field
 * creates a new QuickActionsPresenter and assigns it to quickActionsPresenter. The fields of
 * BaseFragment's binder come after it, so the base class presenters are bound too.
 */
package com.obledor.android.ebankitdemo.Private.quickActions;

import com.obledor.android.core.features.presenters.quickActions.QuickActionsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class QuickActionsFragment$$PresentersBinder extends PresenterBinder<QuickActionsFragment> {

    @Override
    public List<PresenterField<? super QuickActionsFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size, since the base fields are appended after it.
        List<PresenterField<? super QuickActionsFragment>> list = new ArrayList(1);

        // The fragment's own field is listed first, ahead of the fields inherited from
        // BaseFragment.
        list.add(new QuickActionsFragment$$PresentersBinder.QuickActionsPresenterBinder());
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class QuickActionsPresenterBinder extends PresenterField<QuickActionsFragment> {
        public QuickActionsPresenterBinder() {
            super("quickActionsPresenter", null, QuickActionsPresenter.class);
        }

        @Override
        public void bind(QuickActionsFragment target, MvpPresenter presenter) {
            // Moxy passes an untyped presenter, so this cast relies on providePresenter below
            // having created a QuickActionsPresenter.
            target.quickActionsPresenter = (QuickActionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(QuickActionsFragment delegateProvider) {
            return new QuickActionsPresenter();
        }
    }
}
