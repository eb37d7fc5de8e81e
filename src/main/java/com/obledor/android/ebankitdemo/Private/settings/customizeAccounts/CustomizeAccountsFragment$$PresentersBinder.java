/*
 * Tells the Moxy library which presenters to create and inject into CustomizeAccountsFragment.
 * getPresenterFields returns one field descriptor per presenter declared by the fragment, followed
 * by those from the base fragment's binder. Each descriptor names the target field by tag and
 * builds a fresh presenter in providePresenter. It then assigns that presenter to the fragment's
 * package-private field in bind.
 */
package com.obledor.android.ebankitdemo.Private.settings.customizeAccounts;

import com.obledor.android.core.features.presenters.miteDor.MiteDorPresenter;
import com.obledor.android.core.features.presenters.currentAccounts.CurrentAccountsListPresenter;
import com.obledor.android.ebankitdemo.baseComponents.BaseFragment$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CustomizeAccountsFragment$$PresentersBinder extends PresenterBinder<CustomizeAccountsFragment> {
    @Override
    public List<PresenterField<? super CustomizeAccountsFragment>> getPresenterFields() {
        // Capacity 2 covers only the two local presenters; the list grows when the base binder's
        // fields are appended.
        List<PresenterField<? super CustomizeAccountsFragment>> presenters = new ArrayList(2);
        presenters.add(new CurrentAccountsListPresenterBinder());
        presenters.add(new MiteDorPresenterBinder());
        // Appending the base binder's fields also lists the presenters declared on BaseFragment
        // for injection, after this fragment's own.
        presenters.addAll((new BaseFragment$$PresentersBinder()).getPresenterFields());
        return presenters;
    }

    public class MiteDorPresenterBinder extends PresenterField<CustomizeAccountsFragment> {
        public MiteDorPresenterBinder() {
            // The tag is the fragment field's name, and the class is the presenter type that the
            // cast in bind expects.
            super("miteDorPresenter", (String)null, MiteDorPresenter.class);
        }

        @Override
        public void bind(CustomizeAccountsFragment target, MvpPresenter presenter) {
            target.miteDorPresenter = (MiteDorPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeAccountsFragment delegated) {
            return new MiteDorPresenter();
        }
    }

    public class CurrentAccountsListPresenterBinder extends PresenterField<CustomizeAccountsFragment> {
        public CurrentAccountsListPresenterBinder() {
            super("currentAccountsListPresenter", (String)null, CurrentAccountsListPresenter.class);
        }

        @Override
        public void bind(CustomizeAccountsFragment target, MvpPresenter presenter) {
            target.currentAccountsListPresenter = (CurrentAccountsListPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(CustomizeAccountsFragment delegated) {
            return new CurrentAccountsListPresenter();
        }
    }
}
