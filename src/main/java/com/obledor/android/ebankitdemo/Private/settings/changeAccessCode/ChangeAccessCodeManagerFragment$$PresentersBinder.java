/*
 * Supplies Moxy with the presenter fields for ChangeAccessCodeManagerFragment. The fragment's own
 * "presenter" field comes first, and the fields of its base transaction manager follow.
 */
package com.obledor.android.ebankitdemo.Private.settings.changeAccessCode;

import com.obledor.android.core.features.presenters.changeAccessCode.ChangeAccessCodePresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ChangeAccessCodeManagerFragment$$PresentersBinder extends moxy.PresenterBinder<ChangeAccessCodeManagerFragment> {

    @Override
    public List<PresenterField<? super ChangeAccessCodeManagerFragment>> getPresenterFields() {
        // The initial capacity of 1 covers only the fragment's own field, and addAll grows the
        // list for the inherited ones.
        List<PresenterField<? super ChangeAccessCodeManagerFragment>> fields = new ArrayList<>(1);
        fields.add(new ChangeAccessCodeManagerFragment$$PresentersBinder.PresenterBinder());
        fields.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
        return fields;
    }


    public class PresenterBinder extends PresenterField<ChangeAccessCodeManagerFragment> {
        public PresenterBinder() {
            // The field is tagged "presenter", has no presenter id, and is typed to
            // ChangeAccessCodePresenter.
            super("presenter", null, ChangeAccessCodePresenter.class);
        }

        @Override
        public void bind(ChangeAccessCodeManagerFragment target, MvpPresenter presenter) {
            // bind receives a raw MvpPresenter, so it must be cast before it is stored on the
            // fragment.
            target.presenter = (ChangeAccessCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeAccessCodeManagerFragment target) {
            // Each call creates a fresh presenter.
            return new ChangeAccessCodePresenter();
        }
    }

}
