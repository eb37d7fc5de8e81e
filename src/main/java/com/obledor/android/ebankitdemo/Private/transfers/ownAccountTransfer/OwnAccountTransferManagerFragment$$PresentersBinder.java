/*
 * Supplies the presenter bindings for OwnAccountTransferManagerFragment. getPresenterFields lists
 * this fragment's own field first and then every field from the base transaction fragment's
 * binder. The inner field binder creates a new OwnAccountTransferPresenter and writes the
 * presenter it is handed into the fragment's ownAccountTransferPresenter field.
 */
package com.obledor.android.ebankitdemo.Private.transfers.ownAccountTransfer;

import com.obledor.android.core.features.presenters.transfer.ownAccount.OwnAccountTransferPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OwnAccountTransferManagerFragment$$PresentersBinder extends PresenterBinder<OwnAccountTransferManagerFragment> {
    public OwnAccountTransferManagerFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super OwnAccountTransferManagerFragment>> getPresenterFields() {
        List<PresenterField<? super OwnAccountTransferManagerFragment>> presenters = new ArrayList(1);
        presenters.add(new OwnAccountTransferManagerFragment$$PresentersBinder.OwnAccountTransferPresenterBinder());
        // The base binder's fields are appended so that presenters injected into the superclass
        // are bound as well, not only the one declared here.
        presenters.addAll((new BaseTransactionManagerFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class OwnAccountTransferPresenterBinder extends PresenterField<OwnAccountTransferManagerFragment> {
        public OwnAccountTransferPresenterBinder() {
            super("ownAccountTransferPresenter", null, OwnAccountTransferPresenter.class);
        }

        public void bind(OwnAccountTransferManagerFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having been built for the
            // OwnAccountTransferPresenter class given in the constructor.
            target.ownAccountTransferPresenter = (OwnAccountTransferPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(OwnAccountTransferManagerFragment target) {
            return new OwnAccountTransferPresenter();
        }
    }
}
