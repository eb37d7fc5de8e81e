/*
 * Binds the reply-message fragment's presenter field for the Moxy framework. getPresenterFields
 * lists a field entry for messageSendPresenter first, then appends every entry from the base
 * fragment's binder, so presenters declared in the superclass are bound as well. For this entry,
 * providePresenter builds a new MessageSendPresenter and bind casts whatever presenter it receives
 * and stores it in the fragment's field.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessagesReplyMessageFragment$$PresentersBinder extends PresenterBinder<MessagesReplyMessageFragment> {

    @Override
    public List<PresenterField<? super MessagesReplyMessageFragment>> getPresenterFields() {
        List<PresenterField<? super MessagesReplyMessageFragment>> presenters = new ArrayList<>(1);

        presenters.add(new MessageSendPresenterBinder());
        // A new base binder is built on each call; its entries come after the fragment's own entry
        // in the returned list.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }


    public class MessageSendPresenterBinder extends PresenterField<MessagesReplyMessageFragment>
            {

        public MessageSendPresenterBinder() {
            // Registers the field under the name messageSendPresenter with MessageSendPresenter as
            // its class; the null middle argument is passed to the Moxy constructor as is.
            super("messageSendPresenter", null, MessageSendPresenter.class);
        }

        @Override
        public void bind(MessagesReplyMessageFragment target,
                         MvpPresenter presenter) {
            // The cast holds because this entry's presenter is made by providePresenter below as a
            // MessageSendPresenter.
            target.messageSendPresenter = (MessageSendPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(
                MessagesReplyMessageFragment delegated) {
            // Builds a fresh presenter and reads nothing from the fragment passed in.
            return new MessageSendPresenter();
        }
    }

}
