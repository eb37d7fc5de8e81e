/*
 * Connects the messages fragment to the Moxy presenter framework by describing the fragment's
 * injected MessageSendPresenter field. The field descriptor tells Moxy to create a new
 * MessageSendPresenter and store it in the fragment's messageSendPresenter field.
 * getPresenterFields then adds the fields declared by the base fragment's binder.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessagesNewMessageFragment$$PresentersBinder extends PresenterBinder<MessagesNewMessageFragment> {

    public MessagesNewMessageFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super MessagesNewMessageFragment>> getPresenterFields() {
        ArrayList presenters = new ArrayList(1);
        presenters.add(new MessagesNewMessageFragment$$PresentersBinder.MessageSendPresenterBinder());
        // The base fragment's presenter fields are appended after this class's own field, so the
        // base class's injected presenters are bound too.
        presenters.addAll((new BaseFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class MessageSendPresenterBinder extends PresenterField<MessagesNewMessageFragment> {
        public MessageSendPresenterBinder() {
            // The descriptor is tagged with the field name and has no presenter type argument.
            super("messageSendPresenter", null, MessageSendPresenter.class);
        }

        public void bind(MessagesNewMessageFragment target, MvpPresenter presenter) {
            target.messageSendPresenter = (MessageSendPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(MessagesNewMessageFragment target) {
            // Each call builds a new presenter with no arguments; nothing from the target fragment
            // is passed in.
            return (MvpPresenter)(new MessageSendPresenter());
        }
    }
}
