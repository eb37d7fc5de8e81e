/*
 * Supplies Moxy with the presenter fields of MessagesReceivedListFragment. There is one field for
 * its list presenter and one for its delete presenter, followed by the fields the BaseFragment
 * binder reports. Each field object creates a new presenter in providePresenter and stores it in
 * the matching package-visible fragment field in bind.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessagesListPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessagesReceivedListFragment$$PresentersBinder extends PresenterBinder<MessagesReceivedListFragment> {
    @Override
    public List<PresenterField<? super MessagesReceivedListFragment>> getPresenterFields() {
        // The fragment's own two fields come first and the base fragment's fields are appended
        // after them, so the list grows past its initial capacity when the base binder reports
        // any.
        List<PresenterField<? super MessagesReceivedListFragment>> presenters = new ArrayList<>(2);

        presenters.add(new MessagesListPresenterBinder());
        presenters.add(new MessageDeletePresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class MessagesListPresenterBinder extends PresenterField<MessagesReceivedListFragment> {
        public MessagesListPresenterBinder() {
            // The first argument is the fragment's field name, and the class tells Moxy which
            // presenter type this field holds.
            super("messagesListPresenter", null, MessagesListPresenter.class);
        }

        @Override
        public void bind(MessagesReceivedListFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field returns a
            // MessagesListPresenter.
            target.messagesListPresenter = (MessagesListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesReceivedListFragment target) {
            // The target is not read, so the new presenter starts with no fragment state.
            return new MessagesListPresenter<>();
        }
    }

    public class MessageDeletePresenterBinder extends PresenterField<MessagesReceivedListFragment> {
        public MessageDeletePresenterBinder() {
            super("messageDeletePresenter", null, MessageDeletePresenter.class);
        }

        @Override
        public void bind(MessagesReceivedListFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field returns a
            // MessageDeletePresenter.
            target.messageDeletePresenter = (MessageDeletePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesReceivedListFragment target) {
            return new MessageDeletePresenter<>();
        }
    }
}
