/*
 * Tells the Moxy framework how to fill the garlaNixTransferPresenter field of
 * GarlaNixTransferManagerFragment. getPresenterFields returns a descriptor for that field,
 * followed by every descriptor the base transaction fragment's binder reports. Each descriptor can
 * create a fresh presenter and assign it to the fragment.
 */
package com.obledor.android.ebankitdemo.Private.transfers.garlaNixTransfer;

import com.obledor.android.core.features.presenters.transfer.garlaNix.GarlaNixTransferPresenter;
import com.obledor.android.ebankitdemo.Private.transactions.BaseTransactionManagerFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GarlaNixTransferManagerFragment$$PresentersBinder extends PresenterBinder<GarlaNixTransferManagerFragment> {
  @Override
  public List<PresenterField<? super GarlaNixTransferManagerFragment>> getPresenterFields() {
    // The capacity of 1 is only a starting size; the list grows when addAll appends the inherited
    // descriptors.
    List<PresenterField<? super GarlaNixTransferManagerFragment>> presenters = new ArrayList<>(1);
    presenters.add(new GarlaNixTransferManagerFragment$$PresentersBinder.GarlaNixTransferPresenterBinder());
    // The fragment's own field comes first and the base class fields follow, so both levels of the
    // hierarchy get presenters.
    presenters.addAll(new BaseTransactionManagerFragment$$PresentersBinder().getPresenterFields());
    return presenters;
  }

  public class GarlaNixTransferPresenterBinder extends PresenterField<GarlaNixTransferManagerFragment> {
    public GarlaNixTransferPresenterBinder() {
      super("garlaNixTransferPresenter", null, GarlaNixTransferPresenter.class);
    }

    @Override
    public void bind(GarlaNixTransferManagerFragment target, MvpPresenter presenter) {
      // The cast holds for presenters made by providePresenter below, which always builds a
      // GarlaNixTransferPresenter.
      target.garlaNixTransferPresenter = (GarlaNixTransferPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(GarlaNixTransferManagerFragment target) {
      return new GarlaNixTransferPresenter<>();
    }
  }
}
