/*
 * Lists the presenter fields that Moxy injects into MessagesFragment: a binder for its own
 * MessagesTypesPresenter field, followed by every field that BaseFragment's binder reports. For
 * each field, providePresenter builds the presenter and bind stores it into the fragment.
 */
package com.obledor.android.ebankitdemo.Private.messages;

import com.obledor.android.core.features.presenters.messages.MessagesTypesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class MessagesFragment$$PresentersBinder extends PresenterBinder<MessagesFragment> {
  @Override
  public List<PresenterField<? super MessagesFragment>> getPresenterFields() {
    List<PresenterField<? super MessagesFragment>> presenters = new ArrayList<>(1);
    presenters.add(new MessagesTypesPresenterBinder());
    // The base class's fields are appended after this fragment's own field, so presenters declared
    // in BaseFragment get injected as well.
    presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
    return presenters;
  }

  /**
   * <pre>
   * Generated code, that gives access to {@link MessagesFragment}'s presenter field
   * and create new {@link MessagesTypesPresenter} for it.
   *
   * @see MessagesFragment
   * </pre>
   */
  public class MessagesTypesPresenterBinder extends PresenterField<MessagesFragment> {
    public MessagesTypesPresenterBinder() {
      super("messagesTypesPresenter", null, MessagesTypesPresenter.class);
    }

    @Override
    public void bind(MessagesFragment target, MvpPresenter presenter) {
      // Writes straight into the package-visible field; the cast expects the presenter built for
      // this field.
      target.messagesTypesPresenter = (MessagesTypesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(MessagesFragment target) {
      // Each call returns a new presenter with no arguments.
      return new MessagesTypesPresenter<>();
    }
  }
}
