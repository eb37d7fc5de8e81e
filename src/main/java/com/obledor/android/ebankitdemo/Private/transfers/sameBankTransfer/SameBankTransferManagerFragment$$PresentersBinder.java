/*
 * Binds SameBankTransferPresenter into SameBankTransferManagerFragment for the Moxy MVP library.
 * getPresenterFields returns this fragment's own presenter field first, then the fields collected
 * by the base transaction manager's binder, so presenters declared in the superclass are bound as
 * well. The nested field creates a new presenter when asked and assigns it into the fragment.
 */
package com.obledor.android.ebankitdemo.Private.transfers.sameBankTransfer;

import com.obledor.android.core.features.presenters.transfer.sameBank.SameBankTransferPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SameBankTransferManagerFragment$$PresentersBinder extends PresenterBinder<SameBankTransferManagerFragment> {

    @Override
    public List<PresenterField<? super SameBankTransferManagerFragment>> getPresenterFields() {
        List<PresenterField<? super SameBankTransferManagerFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SameBankTransferPresenterBinder());
        // Adding the base binder's fields means the inherited presenters are injected together
        // with this class's own presenter.
        presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class SameBankTransferPresenterBinder extends PresenterField<SameBankTransferManagerFragment> {

        public SameBankTransferPresenterBinder() {
            // The tag names the field being bound, and the class tells Moxy which presenter type
            // this field holds.
            super("sameBankTransferPresenter", null, SameBankTransferPresenter.class);
        }

        @Override
        public void bind(SameBankTransferManagerFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's field, which is why that field is declared
            // without the private modifier in the same package.
            target.sameBankTransferPresenter = (SameBankTransferPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SameBankTransferManagerFragment target) {
            return new SameBankTransferPresenter();
        }
    }
}
