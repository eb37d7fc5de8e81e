/*
 * Lists the presenter fields Moxy must fill on a BottomTabsController. Its own
 * InsertFavoritePresenter entry comes first, followed by every field that BaseFragment's binder
 * reports, so the fragment and its base class both get their presenters.
 */
package com.obledor.android.ebankitdemo.components.bottomMenu;

import com.obledor.android.core.features.presenters.favouritesManagement.InsertFavoritePresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class BottomTabsController$$PresentersBinder extends PresenterBinder<BottomTabsController> {

    public BottomTabsController$$PresentersBinder() {
    }

    public List<PresenterField<? super BottomTabsController>> getPresenterFields() {
        List<PresenterField<? super BottomTabsController>> presenters = new ArrayList(1);
        presenters.add(new BottomTabsController$$PresentersBinder.InsertFavoritePresenterBinder());
        // Delegating to the base binder is what makes the inherited presenter fields get bound as
        // well.
        presenters.addAll((new BaseFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class InsertFavoritePresenterBinder extends PresenterField<BottomTabsController> {
        public InsertFavoritePresenterBinder() {
            super("insertFavoritePresenter", null, InsertFavoritePresenter.class);
        }

        public void bind(BottomTabsController target, MvpPresenter presenter) {
            // The assignment is made directly from this class, so the target field cannot be
            // private.
            target.insertFavoritePresenter = (InsertFavoritePresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(BottomTabsController delegateProvider) {
            return new InsertFavoritePresenter();
        }
    }
}
