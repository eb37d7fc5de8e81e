/*
 * Tells the Moxy library which presenter fields ReleaseNotesFragment has and how to fill them.
 * getPresenterFields lists a binder for the fragment's own "presenter" field, followed by the
 * fields of BaseFragment's binder. The inner binder creates a new ReleaseNotesPresenter and
 * assigns it straight to the fragment's field, so that field must stay visible from this package.
 */
package com.obledor.android.ebankitdemo.Public.releaseNotes;

import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

/**
 * DON'T MODIFY THIS CLASS!!! THIS CLASS IS GENERATED AUTOMATICALLY!
 */
public class ReleaseNotesFragment$$PresentersBinder extends moxy.PresenterBinder<ReleaseNotesFragment> {

    @Override
    public List<PresenterField<? super ReleaseNotesFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; addAll grows the list for the inherited
        // fields.
        List<PresenterField<? super ReleaseNotesFragment>> presenters = new ArrayList<>(1);
        presenters.add(new PresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<ReleaseNotesFragment> {

        public PresenterBinder() {
            super("presenter", null, ReleaseNotesPresenter.class);
        }

        @Override
        public void bind(ReleaseNotesFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below always returns a
            // ReleaseNotesPresenter.
            target.presenter = (ReleaseNotesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ReleaseNotesFragment delegated) {
            return new ReleaseNotesPresenter();
        }
    }
}
