/*
 * Tells the Moxy presenter framework how to create and attach the presenters of
 * SingleProductChooserListFragment. getPresenterFields returns the fragment's own
 * CorporateGroupsPresenter field first, then every field declared for BaseFragment, so the
 * parent's presenters are bound too. Each field builds a new presenter and assigns it back to the
 * fragment member.
 */
package com.obledor.android.ebankitdemo.components.productChooser;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.corporate.CorporateGroupsPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SingleProductChooserListFragment$$PresentersBinder extends PresenterBinder<SingleProductChooserListFragment> {
    @Override
    public List<PresenterField<? super SingleProductChooserListFragment>> getPresenterFields() {
        List<PresenterField<? super SingleProductChooserListFragment>> presenters = new ArrayList<>(1);
        presenters.add(new CorporateGroupsPresenterBinder());
        // Parent fields follow the fragment's own field; without this line the presenters declared
        // by BaseFragment would not be bound.
        presenters.addAll(new BaseFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class CorporateGroupsPresenterBinder extends PresenterField<SingleProductChooserListFragment> {
        public CorporateGroupsPresenterBinder() {
            super("corporateGroupsPresenter", null, CorporateGroupsPresenter.class);
        }

        @Override
        public void bind(@NonNull SingleProductChooserListFragment target, @NonNull MvpPresenter presenter) {
            // The cast relies on the framework passing in the presenter built by providePresenter
            // below.
            target.corporateGroupsPresenter = (CorporateGroupsPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull SingleProductChooserListFragment delegateView) {
            return new CorporateGroupsPresenter<>();
        }
    }
}
