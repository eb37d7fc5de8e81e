/*
 * Tells Moxy which presenters to attach to CustomizeFavouritesDetailFragment: the operation detail
 * and favourites management presenters, followed by every field that the base fragment's binder
 * lists. For each field, providePresenter builds a new presenter, and bind stores the presenter
 * Moxy hands back into the fragment's package-private field. The field and class in each entry
 * must match the fragment's declarations, or the cast in bind fails.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeFavourites;

import com.obledor.android.core.features.presenters.favouritesManagement.FavoritesManagementPresenter;
import com.obledor.android.core.features.presenters.operation.OperationDetailPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeFavouritesDetailFragment$$PresentersBinder extends PresenterBinder<CustomizeFavouritesDetailFragment> {

    @Override
    public List<PresenterField<? super CustomizeFavouritesDetailFragment>> getPresenterFields() {
        // The capacity of 2 covers only this class's own entries, and the list grows when the base
        // entries are appended.
        List<PresenterField<? super CustomizeFavouritesDetailFragment>> binders = new ArrayList<>(2);
        binders.add(new OperationDetailPresenterBinder());
        binders.add(new FavoritesManagementPresenterBinder());
        // Base entries come after this fragment's own, so the presenters the base fragment
        // declares are bound as well.
        binders.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return binders;
    }

    public class OperationDetailPresenterBinder extends PresenterField<CustomizeFavouritesDetailFragment> {
        public OperationDetailPresenterBinder() {
            super("operationDetailPresenter", null, OperationDetailPresenter.class);
        }

        @Override
        public void bind(CustomizeFavouritesDetailFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing a presenter of the class named in the constructor.
            target.operationDetailPresenter = (OperationDetailPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesDetailFragment delegateTarget) {
            // The target argument is not read; the presenter is built with its no-argument
            // constructor.
            return new OperationDetailPresenter<CustomizeFavouritesDetailFragment>();
        }
    }

    public class FavoritesManagementPresenterBinder extends PresenterField<CustomizeFavouritesDetailFragment> {
        public FavoritesManagementPresenterBinder() {
            super("favoritesManagementPresenter", null, FavoritesManagementPresenter.class);
        }

        @Override
        public void bind(CustomizeFavouritesDetailFragment target, MvpPresenter presenter) {
            target.favoritesManagementPresenter = (FavoritesManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeFavouritesDetailFragment delegateTarget) {
            return new FavoritesManagementPresenter<CustomizeFavouritesDetailFragment>();
        }
    }
}
