/*
 * Tells the Moxy presenter framework how to create and inject the presenters of LoginActivity.
 * getPresenterFields lists one field descriptor for the background image presenter, then appends
 * every descriptor the PublicActivity binder reports, so the parent class's presenters are
 * injected as well. Each descriptor builds a new presenter in providePresenter and stores it into
 * the activity field in bind.
 */
package com.obledor.android.ebankitdemo.Public.login;

import com.obledor.android.core.features.presenters.backgroundImageManagement.BackgroundImageManagementPresenter;
import com.obledor.android.ebankitdemo.Public.PublicActivity$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoginActivity$$PresentersBinder extends PresenterBinder<LoginActivity> {

    @Override
    public List<PresenterField<? super LoginActivity>> getPresenterFields() {
        List<PresenterField<? super LoginActivity>> presenters = new ArrayList<>(1);

        presenters.add(new BackgroundImageManagementPresenterBinder());
        // The parent descriptors are added after this class's own. The list's initial capacity of
        // 1 is only a sizing hint and grows as they are added.
        presenters.addAll(new PublicActivity$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    /**
     * The tag string matches the field name. bind casts the generic presenter back to
     * BackgroundImageManagementPresenter, which holds because providePresenter creates only that
     * type.
     */
    public class BackgroundImageManagementPresenterBinder extends PresenterField<LoginActivity> {
        public BackgroundImageManagementPresenterBinder() {
            super(
                    "backgroundImageManagementPresenter",
                    null,
                    BackgroundImageManagementPresenter.class
            );
        }

        @Override
        public void bind(LoginActivity target, MvpPresenter presenter) {
            target.backgroundImageManagementPresenter = (BackgroundImageManagementPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginActivity target) {
            return new BackgroundImageManagementPresenter();
        }
    }
}
