/*
 * Tells the presenter framework which presenter fields FavouritesWidgetFragment has and how to
 * fill them. The list holds this file's FavoritesPresenterBinder followed by the fields of
 * BaseFragment, so the base presenters are bound too.
 */
package com.obledor.android.ebankitdemo.components.shortcutWidgets;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FavouritesWidgetFragment$$PresentersBinder extends PresenterBinder<FavouritesWidgetFragment> {
    @Override
    public List<PresenterField<? super FavouritesWidgetFragment>> getPresenterFields() {
        List<PresenterField<? super FavouritesWidgetFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new FavoritesPresenterBinder());
        presenterFields.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenterFields;
    }

    /**
     * Creates a new FavoritesPresenter for the fragment and assigns it to the fragment's
     * favoritesPresenter field.
     */
    public class FavoritesPresenterBinder extends PresenterField<FavouritesWidgetFragment> {
        public FavoritesPresenterBinder() {
            super("favoritesPresenter", null, FavoritesPresenter.class);
        }

        @Override
        public void bind(FavouritesWidgetFragment target, MvpPresenter presenter) {
            // Direct field assignment, which is why the fragment's field is not private.
            target.favoritesPresenter = (FavoritesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FavouritesWidgetFragment target) {
            return new FavoritesPresenter();
        }
    }
}
