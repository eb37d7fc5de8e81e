/*
 * Connects the loyalty cards manager fragment to its presenter through Moxy. getPresenterFields
 * lists one field binder for this fragment, followed by the base fragment's binders. For that
 * field, Moxy obtains an instance from providePresenter, which builds a new LoyaltyCardsPresenter
 * each time it is asked, and bind then writes the instance into the fragment's
 * loyaltyCardsPresenter field.
 */
package com.obledor.android.ebankitdemo.Private.loyaltyCards;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Class is generated, don't modify it.

public class LoyaltyCardsManagerFragment$$PresentersBinder
    extends PresenterBinder<LoyaltyCardsManagerFragment> {
  public LoyaltyCardsManagerFragment$$PresentersBinder() {
    super();
  }

  @Override
  public List<PresenterField<? super LoyaltyCardsManagerFragment>> getPresenterFields(
      ) {
    List<PresenterField<? super LoyaltyCardsManagerFragment>> list = new ArrayList<>(1);
    list.add(new LoyaltyCardsPresenterBinder());
    // The base fragment's presenter fields are appended after this fragment's own field, so the
    // returned list covers the whole class hierarchy.
    list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
    return list;
  }

  public class LoyaltyCardsPresenterBinder
      extends PresenterField<LoyaltyCardsManagerFragment> {
    public LoyaltyCardsPresenterBinder() {
      super("loyaltyCardsPresenter", null, LoyaltyCardsPresenter.class);
    }

    @Override
    public void bind(
        LoyaltyCardsManagerFragment target,
        MvpPresenter presenter) {
      // The untyped presenter is cast, so the instance given here must be a LoyaltyCardsPresenter.
      target.loyaltyCardsPresenter = (LoyaltyCardsPresenter<?>) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
        LoyaltyCardsManagerFragment target) {
      return new LoyaltyCardsPresenter<>();
    }
  }
}
