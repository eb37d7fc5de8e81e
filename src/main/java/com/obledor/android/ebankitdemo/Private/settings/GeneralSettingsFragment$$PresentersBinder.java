/*
 * Tells the Moxy library which presenters GeneralSettingsFragment needs. Each nested
 * PresenterField carries a tag and a presenter class, creates a fresh presenter when asked, and
 * stores it into the matching fragment field in bind. getPresenterFields returns this fragment's
 * two binders followed by those of BaseFragment, so presenters declared in the base class are
 * bound too.
 */
package com.obledor.android.ebankitdemo.Private.settings;

import com.obledor.android.core.features.presenters.cultures.CulturesPresenter;
import com.obledor.android.core.features.presenters.generalSettings.CalveRenPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class GeneralSettingsFragment$$PresentersBinder extends PresenterBinder<GeneralSettingsFragment> {

    public class CulturesPresenterBinder extends PresenterField<GeneralSettingsFragment> {
        public CulturesPresenterBinder() {
            super("culturesPresenter", null, CulturesPresenter.class);
        }

        @Override
        public void bind(GeneralSettingsFragment target, MvpPresenter presenter) {
            // Writes straight to the package-private field, which is why the binder must sit in
            // the fragment's package.
            target.culturesPresenter = (CulturesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GeneralSettingsFragment target) {
            // Creates the presenter with no constructor arguments; it does not read the target
            // fragment.
            return new CulturesPresenter<>();
        }
    }

    public class CalveRenPresenterBinder extends PresenterField<GeneralSettingsFragment> {
        public CalveRenPresenterBinder() {
            super("calveRenPresenter", null, CalveRenPresenter.class);
        }

        @Override
        public void bind(GeneralSettingsFragment target, MvpPresenter presenter) {
            target.calveRenPresenter = (CalveRenPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(GeneralSettingsFragment target) {
            return new CalveRenPresenter<>();
        }
    }

    @Override
    public List<PresenterField<? super GeneralSettingsFragment>> getPresenterFields() {
        // Capacity 2 covers only the fragment's own binders; the list grows when the base class
        // fields are appended.
        List<PresenterField<? super GeneralSettingsFragment>> presenters = new ArrayList<>(2);
        presenters.add(new CulturesPresenterBinder());
        presenters.add(new CalveRenPresenterBinder());
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }
}
