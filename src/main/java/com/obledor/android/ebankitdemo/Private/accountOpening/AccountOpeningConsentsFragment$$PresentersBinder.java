/*
 * Supplies the presenter fields for AccountOpeningConsentsFragment. It adds one field that creates
 * a ConsentsPresenter and assigns it to the fragment's consentsPresenter, followed by every field
 * from PdfEmailUtils$$PresentersBinder. Moxy creates each presenter through providePresenter and
 * stores it through bind.
 */
package com.obledor.android.ebankitdemo.Private.accountOpening;

import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;
import com.obledor.android.ebankitdemo.components.bottomMenu.PdfEmailUtils$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class AccountOpeningConsentsFragment$$PresentersBinder extends PresenterBinder<AccountOpeningConsentsFragment> {
    @Override
    public List<PresenterField<? super AccountOpeningConsentsFragment>> getPresenterFields() {
        List<PresenterField<? super AccountOpeningConsentsFragment>> list = new ArrayList<>(1);
        list.add(new ConsentsPresenterBinder());
        // Appending these fields means the consents fragment also receives the presenters declared
        // for PdfEmailUtils, after its own.
        list.addAll(new PdfEmailUtils$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class ConsentsPresenterBinder extends PresenterField<AccountOpeningConsentsFragment> {
        public ConsentsPresenterBinder() {
            super("consentsPresenter", null, ConsentsPresenter.class);
        }

        @Override
        public void bind(AccountOpeningConsentsFragment target, MvpPresenter presenter) {
            // The untyped presenter is cast; the assignment relies on the fragment's
            // package-visible field in this same package.
            target.consentsPresenter = (ConsentsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AccountOpeningConsentsFragment target) {
            return new ConsentsPresenter<>();
        }
    }
}
