/*
 * Tells Moxy which presenters to attach to a ShortcutsFavouriteFragment. getPresenterFields
 * returns the binder for favoritesPresenter followed by every binder the BaseFragment binder
 * reports. Each binder both creates its presenter and writes it into the fragment's field.
 */
package com.obledor.android.ebankitdemo.components.shortcuts;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated code from Moxy. Do not modify!
public class ShortcutsFavouriteFragment$$PresentersBinder extends PresenterBinder<ShortcutsFavouriteFragment> {
  @Override
  public List<PresenterField<? super ShortcutsFavouriteFragment>> getPresenterFields() {
    List<PresenterField<? super ShortcutsFavouriteFragment>> presenters = new ArrayList<>(1);

    presenters.add(new FavoritesPresenterBinder());
    // Base-class presenters are appended after this class's own, so the fragment also receives
    // every presenter that BaseFragment declares.
    presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
    return presenters;
  }


  /**
   * Bind presenter FavoritesPresenter
   * to field ShortcutsFavouriteFragment.favoritesPresenter
   */
  public class FavoritesPresenterBinder extends PresenterField<ShortcutsFavouriteFragment> {

    public FavoritesPresenterBinder() {
      super("favoritesPresenter", null, FavoritesPresenter.class);
    }

    @Override
    public void bind(ShortcutsFavouriteFragment target, MvpPresenter presenter) {
      target.favoritesPresenter = (FavoritesPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(
      ShortcutsFavouriteFragment delegated) {
      // Builds a fresh FavoritesPresenter on each call; the delegated fragment is not consulted.
      return new FavoritesPresenter();
    }
  }
}
