/*
 * Tells the Moxy presenter machinery which presenters CustomizeFavouritesEditFragment holds, how
 * to create each one and how to store it in the fragment. getPresenterFields returns one
 * PresenterField for each presenter field of this class, followed by every field that the
 * BaseFragment binder reports, so presenters declared on the base fragment are bound as well. For
 * each field, providePresenter builds a new instance and bind assigns an instance to the matching
 * package-visible fragment field.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeFavourites;

import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

@SuppressWarnings({"unchecked","rawtypes"})
public class CustomizeFavouritesEditFragment$$PresentersBinder extends PresenterBinder<CustomizeFavouritesEditFragment> {
    @Override
    public List<PresenterField<? super CustomizeFavouritesEditFragment>> getPresenterFields() {
        // The capacity of 2 covers only this class's own fields; the list grows when the base
        // fields are appended.
        List list = new ArrayList(2);
        list.add(new SettingsConfigurationsPresenterBinder());
        list.add(new FavoritesManagementPresenterBinder());
        // Without this call, presenters declared on BaseFragment would never be created or
        // assigned.
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    public class SettingsConfigurationsPresenterBinder extends PresenterField<CustomizeFavouritesEditFragment> {
        public SettingsConfigurationsPresenterBinder() {
            // The string matches the fragment field that bind assigns below.
            super("settingsConfigurationsPresenter", null, SettingsConfigurationsPresenter.class);
        }

        @Override
        public void bind(CustomizeFavouritesEditFragment target, MvpPresenter presenter) {
            target.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesEditFragment target) {
            return new SettingsConfigurationsPresenter<>();
        }
    }

    public class FavoritesManagementPresenterBinder extends PresenterField<CustomizeFavouritesEditFragment> {
        public FavoritesManagementPresenterBinder() {
            super("favoritesManagementPresenter", null, FavoritesManagementPresenter.class);
        }

        @Override
        public void bind(CustomizeFavouritesEditFragment target, MvpPresenter presenter) {
            target.favoritesManagementPresenter = (FavoritesManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesEditFragment target) {
            return new FavoritesManagementPresenter<>();
        }
    }
}
