/*
 * Tells the Moxy presenter framework how to give the personal-data contact step fragment its
 * countries-list presenter. getPresenterFields lists this fragment's one field first and then
 * appends every field the base fragment binder reports, so inherited presenters are bound too. For
 * the countries field, providePresenter creates a fresh presenter and bind stores it into the
 * fragment's package-private field.
 */
package com.obledor.android.ebankitdemo.Public.onBoarding.steps;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.accountOpening.CountriesListPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

@SuppressWarnings({"all", "ALL"})
public class OnBoardingStepPersonalDataContactFragment$$PresentersBinder extends PresenterBinder<OnBoardingStepPersonalDataContactFragment> {
    @NonNull
    @Override
    public List<PresenterField<? super OnBoardingStepPersonalDataContactFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when the base fragment's
        // fields are appended.
        List<PresenterField<? super OnBoardingStepPersonalDataContactFragment>> presenters = new ArrayList<>(1);
        presenters.add(new CountriesListPresenterBinder());
        presenters.addAll((new BaseFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class CountriesListPresenterBinder extends PresenterField<OnBoardingStepPersonalDataContactFragment> {
        public CountriesListPresenterBinder() {
            // The field name is passed as the tag, and the presenter class tells Moxy which type
            // this field holds.
            super("countriesListPresenter", null, CountriesListPresenter.class);
        }

        @Override
        public void bind(@NonNull OnBoardingStepPersonalDataContactFragment target, @NonNull MvpPresenter presenter) {
            // The cast holds because providePresenter below only ever creates a
            // CountriesListPresenter for this field.
            target.countriesListPresenter = (CountriesListPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull OnBoardingStepPersonalDataContactFragment target) {
            return new CountriesListPresenter();
        }
    }
}
