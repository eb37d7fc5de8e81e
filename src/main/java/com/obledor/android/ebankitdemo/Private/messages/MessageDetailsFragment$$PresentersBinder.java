/*
 * Supplies Moxy with the two presenters the message details screen uses, followed by those its
 * base fragment declares. For each presenter, Moxy calls providePresenter when it needs an
 * instance and bind to store that instance in the fragment's field.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessageDetailsFragment$$PresentersBinder extends PresenterBinder<MessageDetailsFragment> {

    @Override
    public List<PresenterField<? super MessageDetailsFragment>> getPresenterFields() {
        // The capacity covers only this class's two presenters; the list grows when the base
        // fragment's fields are appended after them.
        List<PresenterField<? super MessageDetailsFragment>> presenters = new ArrayList<>(2);
        presenters.add(new MessageDetailsPresenterBinder());
        presenters.add(new MessageDeletePresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class MessageDetailsPresenterBinder extends PresenterField<MessageDetailsFragment> {
        public MessageDetailsPresenterBinder() {
            // The tag is the name of the fragment field that this descriptor fills.
            super("messageDetailsPresenter", null, MessageDetailsPresenter.class);
        }

        @Override
        public void bind(MessageDetailsFragment target, MvpPresenter presenter) {
            // Assigns straight to the fragment's package-private field, so this binder has to stay
            // in the fragment's package and that field cannot become private.
            target.messageDetailsPresenter = (MessageDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsFragment target) {
            // Ignores the target and builds a new presenter with no arguments.
            return new MessageDetailsPresenter();
        }
    }

    public class MessageDeletePresenterBinder extends PresenterField<MessageDetailsFragment> {
        public MessageDeletePresenterBinder() {
            super("messageDeletePresenter", null, MessageDeletePresenter.class);
        }

        @Override
        public void bind(MessageDetailsFragment target, MvpPresenter presenter) {
            // Same direct field assignment as the details binder, here for the delete presenter.
            target.messageDeletePresenter = (MessageDeletePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsFragment target) {
            return new MessageDeletePresenter();
        }
    }
}
