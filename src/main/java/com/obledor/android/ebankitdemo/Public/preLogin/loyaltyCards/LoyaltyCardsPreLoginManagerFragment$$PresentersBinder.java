/*
 * Lists the Moxy presenter fields of LoyaltyCardsPreLoginManagerFragment: its own
 * loyaltyCardsPresenter first, followed by every field that the BaseFragment binder lists. This
 * way presenters declared in the base class are bound as well.
 */
package com.obledor.android.ebankitdemo.Public.preLogin.loyaltyCards;

import com.obledor.android.core.features.presenters.loyaltyCards.LoyaltyCardsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoyaltyCardsPreLoginManagerFragment$$PresentersBinder extends PresenterBinder<LoyaltyCardsPreLoginManagerFragment> {
  @Override
  public List<PresenterField<? super LoyaltyCardsPreLoginManagerFragment>> getPresenterFields() {
    List<PresenterField<? super LoyaltyCardsPreLoginManagerFragment>> rv = 
        new ArrayList<PresenterField<? super LoyaltyCardsPreLoginManagerFragment>>(1);
    // The initial capacity of 1 only sizes the list for this add; addAll then grows it for the
    // inherited fields.
    rv.add(new LoyaltyCardsPresenterBinder());
    rv.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
    return rv;
  }

  public class LoyaltyCardsPresenterBinder extends PresenterField<LoyaltyCardsPreLoginManagerFragment> {
    public LoyaltyCardsPresenterBinder() {
      super("loyaltyCardsPresenter", null, LoyaltyCardsPresenter.class);
    }

    @Override
    public void bind(LoyaltyCardsPreLoginManagerFragment target, MvpPresenter presenter) {
      // Writes straight to the package-private field, which compiles only because this class sits
      // in the fragment's own package.
      target.loyaltyCardsPresenter = (LoyaltyCardsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(LoyaltyCardsPreLoginManagerFragment target) {
      // Creates a new presenter through its no-argument constructor whenever Moxy asks for one.
      return new LoyaltyCardsPresenter();
    }
  }
}
