/*
 * Lets Moxy create and inject the two presenters of ManageFavouriteAddWidgetFragment.
 * getPresenterFields returns one field object for PreLoginWidgetsPresenter and one for
 * FavoritesPresenter, then appends the fields listed for BaseFragment so the base presenters are
 * bound as well. Each field object names its target field, builds a new presenter in
 * providePresenter and assigns it to the fragment in bind.
 */
package com.obledor.android.ebankitdemo.Private.settings.widgets;

import com.obledor.android.core.features.presenters.favorites.FavoritesPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageFavouriteAddWidgetFragment$$PresentersBinder extends PresenterBinder<ManageFavouriteAddWidgetFragment> {
    @Override
    public List< PresenterField< ? super ManageFavouriteAddWidgetFragment > > getPresenterFields() {
        // The capacity of 2 is only a starting size; addAll grows the list when the BaseFragment
        // fields are appended.
        List< PresenterField< ? super ManageFavouriteAddWidgetFragment > > data = new ArrayList<>(2);

        data.add( new PreLoginWidgetsPresenterBinder() );
        data.add( new FavoritesPresenterBinder() );
        // The subclass fields come first, followed by every field that the BaseFragment binder
        // lists.
        data.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return data;
    }

    public class PreLoginWidgetsPresenterBinder extends PresenterField< ManageFavouriteAddWidgetFragment > {

        public PreLoginWidgetsPresenterBinder(){
          super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind( ManageFavouriteAddWidgetFragment target, MvpPresenter presenter ) {
            // The cast expects the presenter built by providePresenter below; a presenter of
            // another type would throw ClassCastException here.
            target.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageFavouriteAddWidgetFragment currentView) {
            return new PreLoginWidgetsPresenter();
        }
    }

    public class FavoritesPresenterBinder extends PresenterField< ManageFavouriteAddWidgetFragment > {

        public FavoritesPresenterBinder(){
            super("favoritesPresenter", null, FavoritesPresenter.class);
        }

        @Override
        public void bind( ManageFavouriteAddWidgetFragment target, MvpPresenter presenter ) {
            // Like the widgets binder, this assigns straight into the package-visible field that
            // the fragment marks with InjectPresenter.
            target.favoritesPresenter = (FavoritesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageFavouriteAddWidgetFragment currentView) {
            return new FavoritesPresenter();
        }
    }

}
