/*
 * Tells Moxy how to fill the fragment's favoritesPresenter field. FavoritesPresenterBinder creates
 * a fresh FavoritesPresenter and assigns it to that field. getPresenterFields returns this binder
 * followed by all the presenter fields BaseFragment declares, so the parent's presenters are bound
 * together with this one.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Generated code from Moxy. Do not modify!
 */
public class BottomTabsMenuFavouriteFragment$$PresentersBinder extends PresenterBinder<BottomTabsMenuFavouriteFragment> {
  @Override
  public List<PresenterField<? super BottomTabsMenuFavouriteFragment>> getPresenterFields() {
    // The fragment's own field goes first and the inherited BaseFragment fields are appended after
    // it, so the list can grow past the initial capacity of 1.
    List<PresenterField<? super BottomTabsMenuFavouriteFragment>> presenters = new ArrayList<>(1);
    presenters.add(new FavoritesPresenterBinder());
    presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
    return presenters;
  }

  public class FavoritesPresenterBinder extends PresenterField<BottomTabsMenuFavouriteFragment> {
    public FavoritesPresenterBinder() {
      // Registers the field under the tag "favoritesPresenter" for the FavoritesPresenter class;
      // the second argument is left null.
      super("favoritesPresenter", null, FavoritesPresenter.class);
    }

    @Override
    public void bind(BottomTabsMenuFavouriteFragment target, MvpPresenter presenter) {
      // The cast holds because Moxy hands back the presenter produced by providePresenter below
      // for this field.
      target.favoritesPresenter = (FavoritesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(BottomTabsMenuFavouriteFragment target) {
      // Builds the presenter without reading anything from the target fragment, so every fragment
      // instance gets an identically configured presenter.
      return new FavoritesPresenter<>();
    }
  }
}
