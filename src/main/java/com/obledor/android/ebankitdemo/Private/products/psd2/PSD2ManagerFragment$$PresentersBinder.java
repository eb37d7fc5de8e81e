/*
 * Tells Moxy which presenter fields PSD2ManagerFragment has and how to fill them: one
 * GetBankPresenter entry, followed by every presenter field that BaseFragment's binder declares.
 */
package com.obledor.android.ebankitdemo.Private.products.psd2;

import com.obledor.android.core.features.presenters.openBanking.GetBankPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PSD2ManagerFragment$$PresentersBinder extends PresenterBinder<PSD2ManagerFragment> {

    @Override
    public List<PresenterField<? super PSD2ManagerFragment>> getPresenterFields() {
        // Capacity 1 covers only the fragment's own entry; the list grows as the base binder's
        // fields are appended after it.
        List<PresenterField<? super PSD2ManagerFragment>> presenters = new ArrayList<PresenterField<? super PSD2ManagerFragment>>(1);
        presenters.add(new GetBankPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    /**
     * Describes the getBankPresenter field, which is package-private so bind can assign it
     * directly from this class.
     */
    public class GetBankPresenterBinder extends PresenterField<PSD2ManagerFragment> {
        public GetBankPresenterBinder() {
            super("getBankPresenter", null, GetBankPresenter.class);
        }

        @Override
        public void bind(PSD2ManagerFragment target, MvpPresenter presenter) {
            target.getBankPresenter = (GetBankPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PSD2ManagerFragment target) {
            return new GetBankPresenter();
        }
    }
}
