/*
 * Tells the Moxy library how to fill the presenter field of the deleted-messages fragment.
 * getPresenterFields lists one entry for messagesListPresenter, then adds the entries from the
 * base fragment's binder. The entry's providePresenter builds a new MessagesListPresenter, and
 * bind casts the presenter and stores it on the fragment.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import com.obledor.android.core.features.presenters.messages.MessagesListPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessagesDeletedListFragment$$PresentersBinder extends PresenterBinder<MessagesDeletedListFragment> {
              

        @Override
        public List<PresenterField<? super MessagesDeletedListFragment>> getPresenterFields() {
            // The capacity of 1 is only an initial size, so the later addAll still grows the list
            // as needed.
            List bindings = new ArrayList<PresenterField<? super MessagesDeletedListFragment>>(1);
                bindings.add(new MessagesListPresenterBinder());
    
            // The base fragment's entries are appended so that presenters declared in BaseFragment
            // are bound as well.
            bindings.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
            return bindings;
        }
    

        public class MessagesListPresenterBinder extends PresenterField<MessagesDeletedListFragment> {
            public MessagesListPresenterBinder() {
                super("messagesListPresenter", null, MessagesListPresenter.class);
            }

            @Override
            public void bind(MessagesDeletedListFragment target, MvpPresenter presenter) {
                target.messagesListPresenter = (MessagesListPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(MessagesDeletedListFragment target) {
                return new MessagesListPresenter<>();
            }
        }
}
