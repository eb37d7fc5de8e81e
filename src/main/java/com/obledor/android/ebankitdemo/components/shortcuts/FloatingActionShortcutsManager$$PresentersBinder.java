/*
 * Tells the Moxy presenter framework which presenter fields FloatingActionShortcutsManager has and
 * how to fill them. getPresenterFields returns the one InsertFavoritePresenter entry plus every
 * entry the BaseFragment binder lists. Each entry both creates a presenter and writes it into the
 * fragment.
 */
package com.obledor.android.ebankitdemo.components.shortcuts;

import com.obledor.android.core.features.presenters.favouritesManagement.InsertFavoritePresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FloatingActionShortcutsManager$$PresentersBinder extends PresenterBinder<FloatingActionShortcutsManager> {
    @Override
    public List<PresenterField<? super FloatingActionShortcutsManager>> getPresenterFields() {
        List<PresenterField<? super FloatingActionShortcutsManager>> list = new ArrayList<PresenterField<? super FloatingActionShortcutsManager>>(1);
        list.add(new FloatingActionShortcutsManager$$PresentersBinder.InsertFavoritePresenterBinder());
        // Appending the base binder's list keeps presenters declared in BaseFragment bound as
        // well. The capacity of 1 is only a starting size, and the list grows as needed.
        list.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return list;
    }

    /**
     * Binder of presenter {@link InsertFavoritePresenter}
     */
    public class InsertFavoritePresenterBinder extends PresenterField<FloatingActionShortcutsManager> {
        public InsertFavoritePresenterBinder() {
            super("insertFavoritePresenter", null, InsertFavoritePresenter.class);
        }

        @Override
        public void bind(FloatingActionShortcutsManager target, MvpPresenter presenter) {
            // Assigns straight to the fragment's field, so that field cannot be private.
            target.insertFavoritePresenter = (InsertFavoritePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FloatingActionShortcutsManager delegateView) {
            return new InsertFavoritePresenter();
        }
    }
}
