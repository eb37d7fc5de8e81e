/*
 * Tells the Moxy library which presenters to create and inject into MessagesSentListFragment.
 * getPresenterFields returns one field object for each of the fragment's two @InjectPresenter
 * fields, followed by the fields that BaseFragment's binder reports. Each field object builds its
 * presenter in providePresenter and stores the instance Moxy hands back into the matching fragment
 * field in bind.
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

public class MessagesSentListFragment$$PresentersBinder extends PresenterBinder<MessagesSentListFragment> {


    @Override
    public List<PresenterField<? super MessagesSentListFragment>> getPresenterFields() {
        List<PresenterField<? super MessagesSentListFragment>> list = new ArrayList<>(2);
        list.add(new MessagesListPresenterBinder());
        list.add(new MessageDeletePresenterBinder());
        // Appending the base binder's fields lets the presenters declared on BaseFragment be
        // handled together with this fragment's two.
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class MessagesListPresenterBinder extends PresenterField<MessagesSentListFragment> {
        public MessagesListPresenterBinder() {
            // The string is the name of the fragment field that bind fills.
            super("messagesListPresenter", null, MessagesListPresenter.class);
        }

        @Override
        public void bind(MessagesSentListFragment target, MvpPresenter presenter) {
            // The cast expects the presenter Moxy passes in to be a MessagesListPresenter; any
            // other type throws ClassCastException.
            target.messagesListPresenter = (MessagesListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesSentListFragment target) {
            // Each call builds a new presenter with no arguments; the target fragment is not read.
            return new MessagesListPresenter();
        }
    }

    public class MessageDeletePresenterBinder extends PresenterField<MessagesSentListFragment> {
        public MessageDeletePresenterBinder() {
            super("messageDeletePresenter", null, MessageDeletePresenter.class);
        }

        @Override
        public void bind(MessagesSentListFragment target, MvpPresenter presenter) {
            target.messageDeletePresenter = (MessageDeletePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesSentListFragment target) {
            return new MessageDeletePresenter();
        }
    }

}
