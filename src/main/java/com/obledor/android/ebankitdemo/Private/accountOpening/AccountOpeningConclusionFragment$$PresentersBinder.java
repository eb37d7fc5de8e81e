/*
 * Supplies the presenter fields for AccountOpeningConclusionFragment. It adds one field that
 * creates a ContentGroupPresenter and assigns it to the fragment's contentGroupPresenter, followed
 * by every field reported by PdfEmailUtils$$PresentersBinder. Moxy reads this list, creates each
 * presenter through providePresenter and stores it through bind.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AccountOpeningConclusionFragment$$PresentersBinder extends PresenterBinder<AccountOpeningConclusionFragment> {
    @Override
    public List<PresenterField<? super AccountOpeningConclusionFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when the PdfEmailUtils fields
        // are appended.
        List<PresenterField<? super AccountOpeningConclusionFragment>> list = new ArrayList<>(1);
        list.add(new ContentGroupPresenterBinder());
        // These fields come after the content-group field, so the fragment also receives the
        // presenters declared for PdfEmailUtils.
        list.addAll(new PdfEmailUtils$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class ContentGroupPresenterBinder extends PresenterField<AccountOpeningConclusionFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(AccountOpeningConclusionFragment target, MvpPresenter presenter) {
            // The presenter arrives untyped, so it is cast here; the assignment works because the
            // fragment's field is package-visible and this class is in the same package.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountOpeningConclusionFragment target) {
            // Each call returns a new presenter, so nothing is shared with other targets from
            // here.
            return new ContentGroupPresenter<>();
        }
    }
}
