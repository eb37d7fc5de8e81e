/*
 * Connects the fragment's favoritesPresenter field to Moxy. The inner descriptor names that field
 * with a null tag, creates a new FavoritesPresenter when one is needed, and casts the presenter
 * into the fragment. getPresenterFields lists this descriptor first and then appends the base
 * fragment's descriptors, so inherited presenter fields are bound as well.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeFavourites;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeFavouritesFragment$$PresentersBinder extends PresenterBinder<CustomizeFavouritesFragment> {
    public class FavoritesPresenterBinder extends PresenterField<CustomizeFavouritesFragment> {
        public FavoritesPresenterBinder() {
            super("favoritesPresenter", null, FavoritesPresenter.class);
        }

        @Override
        public void bind(CustomizeFavouritesFragment target, MvpPresenter presenter) {
            target.favoritesPresenter = (FavoritesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesFragment target) {
            return new FavoritesPresenter();
        }
    }

    @Override
    public List<PresenterField<? super CustomizeFavouritesFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size, and the list grows when the base descriptors
        // are appended.
        List<PresenterField<? super CustomizeFavouritesFragment>> list = new ArrayList(1);
        list.add(new FavoritesPresenterBinder());
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }
}
