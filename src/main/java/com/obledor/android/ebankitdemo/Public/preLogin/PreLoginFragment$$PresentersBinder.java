/*
 * Tells the Moxy framework how to fill PreLoginFragment's presenters: the nested field binder
 * names the preLoginWidgetsPresenter field, creates a new PreLoginWidgetsPresenter when one is
 * needed and assigns it to the fragment. getPresenterFields returns this binder followed by the
 * fields that BaseFragment's binder reports.
 */
package com.obledor.android.ebankitdemo.Public.preLogin;

import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PreLoginFragment$$PresentersBinder extends PresenterBinder<PreLoginFragment> {

    public class PreLoginWidgetsPresenterBinder extends PresenterField<PreLoginFragment> {
        public PreLoginWidgetsPresenterBinder() {
            super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(PreLoginFragment target, MvpPresenter presenter) {
            // The fragment field is package-private, which lets this binder assign it directly.
            target.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PreLoginFragment delegateTarget) {
            return new PreLoginWidgetsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super PreLoginFragment>> getPresenterFields() {
        List<PresenterField<? super PreLoginFragment>> presenters =
                new ArrayList<PresenterField<? super PreLoginFragment>>(1);

        presenters.add(new PreLoginWidgetsPresenterBinder());
        // Adding the base binder's fields means presenters declared in BaseFragment are bound too.
        // The capacity of 1 is only a starting size, so the list grows to hold them.
        presenters.addAll((new BaseFragment$$PresentersBinder()).getPresenterFields());

        return presenters;
    }
}
