/*
 * Supplies Moxy with the presenter fields of OtherBankTransferManagerFragment: first the field for
 * its own OtherBankTransferPresenter, then every field the base manager fragment's binder reports.
 * The inner field names the target member, makes a new presenter on request, and writes the
 * instance Moxy returns into the fragment.
 */
package com.obledor.android.ebankitdemo.Private.transfers.otherBankTransfer;

import com.obledor.android.core.features.presenters.transfer.otherBank.OtherBankTransferPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OtherBankTransferManagerFragment$$PresentersBinder extends PresenterBinder<OtherBankTransferManagerFragment> {
    @Override
    public List<PresenterField<? super OtherBankTransferManagerFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when the base fields are
        // appended, and the own field always comes first.
        ArrayList<PresenterField<? super OtherBankTransferManagerFragment>> fields = new ArrayList<PresenterField<? super OtherBankTransferManagerFragment>>(1);

        fields.add(new OtherBankTransferPresenterBinder());
        fields.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());

        return fields;
    }

    public class OtherBankTransferPresenterBinder extends PresenterField<OtherBankTransferManagerFragment> {

        public OtherBankTransferPresenterBinder() {
            super("otherBankTransferPresenter", null, OtherBankTransferPresenter.class);
        }

        @Override
        public void bind(OtherBankTransferManagerFragment target, MvpPresenter presenter) {
            // The cast holds because Moxy pairs this field with the presenter built by
            // providePresenter below.
            target.otherBankTransferPresenter = (OtherBankTransferPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OtherBankTransferManagerFragment delegateTarget) {
            return new OtherBankTransferPresenter();
        }
    }
}
