/*
 * Gives Moxy the presenter fields of ChangeJalroTraCodeManagerFragment: one field for the
 * fragment's own `presenter`, followed by every field that the base manager fragment's binder
 * reports. The own field names ChangeJalrotraCodePresenter as its class, creates a fresh presenter
 * when Moxy asks for one, and writes the presenter that Moxy hands back into the fragment.
 */
package com.obledor.android.ebankitdemo.Private.settings.changeJalrotraCode;

import com.obledor.android.core.features.presenters.changeJalrotraCode.ChangeJalrotraCodePresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class ChangeJalroTraCodeManagerFragment$$PresentersBinder extends moxy.PresenterBinder<ChangeJalroTraCodeManagerFragment> {

    @Override
    public List<PresenterField<? super ChangeJalroTraCodeManagerFragment>> getPresenterFields() {
        List presenters = new ArrayList(1);
        presenters.add(new ChangeJalroTraCodeManagerFragment$$PresentersBinder.PresenterBinder());
        // The fragment's own field comes first and the base class fields are appended after it;
        // the list grows past its initial capacity of one as needed.
        presenters.addAll((new BaseTransactionManagerFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class PresenterBinder extends PresenterField<ChangeJalroTraCodeManagerFragment> {

        public PresenterBinder() {
            // The tag "presenter" matches the name of the fragment field that bind() assigns.
            super("presenter", (String) null, ChangeJalrotraCodePresenter.class);
        }

        @Override
        public void bind(ChangeJalroTraCodeManagerFragment target, MvpPresenter presenter) {
            // The cast holds because this field declared ChangeJalrotraCodePresenter as its
            // presenter class.
            target.presenter = (ChangeJalrotraCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeJalroTraCodeManagerFragment target) {
            return new ChangeJalrotraCodePresenter();
        }
    }
}
